// Stands in for the Unity engine's player lifecycle callback interface (com.unity3d.player).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
