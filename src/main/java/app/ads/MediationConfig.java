/*
 * Holds a request's info, its ad config and the adapter class name, substituting a fixed default
 * class name when none is given.
 */
package app.ads;

public final class MediationConfig {
   public final AdRequestInfo requestInfo;
   public final AdConfig adConfig;
   public final String adapterClassName;

   public MediationConfig(final AdRequestInfo requestInfo, final AdConfig adConfig, final String adapterClassName) {
      this.requestInfo = requestInfo;
      this.adConfig = adConfig;
      this.adapterClassName = adapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : adapterClassName;
   }
}
