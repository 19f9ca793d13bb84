package ads.client;

public final class PassThroughMapper extends ValueMapper {
  @Override
  public final String mapValue(String ignored, String value) {
    return value;
  }
}
