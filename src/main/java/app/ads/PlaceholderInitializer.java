/*
 * Implements Initializable without declaring any fields or methods.
 */
package app.ads;

public final class PlaceholderInitializer implements Initializable {

}
