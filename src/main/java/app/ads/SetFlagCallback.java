/*
 * Notification that passes its stored flag to a listener's onEnabledChanged. The listener must be
 * a PlayerEvents.Listener or the cast fails.
 */
package app.ads;

public final class SetFlagCallback implements ListenerRegistry.Notification {
  public final boolean enabled;

  public SetFlagCallback(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final void invoke(Object listener) {
    ((PlayerEvents.Listener)listener).onEnabledChanged(this.enabled);
  }
}
