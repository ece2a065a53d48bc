// Stand-in for the Unity Ads SDK: show options, none set.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
