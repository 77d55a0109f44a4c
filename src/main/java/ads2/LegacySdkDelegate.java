package ads2;

public interface LegacySdkDelegate {
}
