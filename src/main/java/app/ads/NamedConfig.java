/*
 * Copies the token from a Builder once, at construction time.
 */
package app.ads;

public class NamedConfig {
  public String token;

  public NamedConfig(Builder builder, BuilderAccess access) {
    token = builder.token;
  }

  public static final class Builder {
    public String token;
  }
}
