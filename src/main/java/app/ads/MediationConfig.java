package app.ads;

public final class MediationConfig {
   public final AdRequestInfo requestInfo;
   public final AdConfig adConfig;
   public final String adapterClassName;

   public MediationConfig(final AdRequestInfo requestInfo, final AdConfig adConfig, final String adapterClassName) {
      this.requestInfo = requestInfo;
      this.adConfig = adConfig;
      String className;
      // A null class name falls back to the AdMob adapter class.
      if ((className = adapterClassName) == null) {
         className = "com.google.ads.mediation.admob.AdMobAdapter";
      }
      this.adapterClassName = className;
   }
}
