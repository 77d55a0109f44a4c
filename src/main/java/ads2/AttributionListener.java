package ads2;

public interface AttributionListener {
}
