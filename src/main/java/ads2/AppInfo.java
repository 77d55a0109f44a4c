package ads2;

public interface AppInfo {
}
