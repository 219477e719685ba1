/*
 * Delivers one custom rendered ad to the owner's listener when run, reading owner.listener at run
 * time rather than at construction.
 */
package app.ads;

public final class CallbackRunnable implements RunnableTask {
   public final CustomAdDispatcher owner;
   public final CustomRenderedAd ad;

   public CallbackRunnable(CustomAdDispatcher owner, CustomRenderedAd ad) {
      this.owner = owner;
      this.ad = ad;
   }

   @Override
   public final void run() {
      this.owner.listener.onCustomRenderedAd(this.ad);
   }
}
