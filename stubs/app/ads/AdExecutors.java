// Stand-in for the ads library's executors: callbacks run on the main thread.
package app.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
   public static final Executor callbackExecutor = ThreadUtil.mainHandler::post;
}
