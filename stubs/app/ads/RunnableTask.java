// Stand-in for the ads library's task type.
package app.ads;

public interface RunnableTask extends Runnable {
}
