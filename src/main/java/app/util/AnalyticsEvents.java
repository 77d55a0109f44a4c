/*
 * Holds the event-name constants for launch steps, push delivery and clicks, ad request,
 * impression, click and reward stages per ad format, device architecture, and launcher progress.
 * Each value is produced once by ByteDecoder.decode when the class is first loaded. Because these
 * are computed in a static initializer rather than being compile-time constant literals, callers
 * read the fields at run time instead of having the text copied into their own code.
 */
package app.util;

import codec.ByteDecoder;

/**
 * 访问流程事件定义
 * 
 */

public class AnalyticsEvents {

	/**
	 * Launch-flow names come in plain and newUser pairs covering the same stages: launcher page
	 * init, launcher time and resume.
	 */
	public static final String initLauncherPage = ByteDecoder.decode(new byte[] {}, "");
	public static final String newUserInitLauncherPage = ByteDecoder.decode(new byte[] {}, "");
	public static final String launcherTime = ByteDecoder.decode(new byte[] {}, "");
	public static final String newUserLauncherTime = ByteDecoder.decode(new byte[] {}, "");
	public static final String newUserOnResume = ByteDecoder.decode(new byte[] {}, "");
	public static final String pushClick = ByteDecoder.decode(new byte[] {}, "");
	public static final String pushReceiver = ByteDecoder.decode(new byte[] {}, "");
	public static final String emptyEvent = ByteDecoder.decode(new byte[] {}, "");

	/**
	 * Ad names are grouped by format. Only video has a rewarded stage; interstitial and banner
	 * stop at request, impression and click.
	 */
	public static final String videoSdkRequest = ByteDecoder.decode(new byte[] {}, "");
	public static final String videoSdkImpression = ByteDecoder.decode(new byte[] {}, "");
	public static final String videoSdkRewarded = ByteDecoder.decode(new byte[] {}, "");
	public static final String videoSdkClick = ByteDecoder.decode(new byte[] {}, "");

	public static final String interstitialSdkRequest = ByteDecoder.decode(new byte[] {}, "");
	public static final String interstitialSdkImpression = ByteDecoder.decode(new byte[] {}, "");
	public static final String interstitialSdkClick = ByteDecoder.decode(new byte[] {}, "");

	public static final String bannerSdkRequest = ByteDecoder.decode(new byte[] {}, "");
	public static final String bannerSdkImpression = ByteDecoder.decode(new byte[] {}, "");
	public static final String bannerSdkClick = ByteDecoder.decode(new byte[] {}, "");

	public static final String osArch = ByteDecoder.decode(new byte[] {}, "");


	public static final String userLauncherStep = ByteDecoder.decode(new byte[] {}, "");
	public static final String userLauncherAppStart = ByteDecoder.decode(new byte[] {}, "");
	public static final String userLauncherAppGameStart = ByteDecoder.decode(new byte[] {}, "");


	/**
	 * Unlike the fields above, these three are not final, so any code may reassign them at run
	 * time, and every later reader sees the new value.
	 */
	public static String resumeEvent = ByteDecoder.decode(new byte[] {}, "");
	public static String firstLaunchResumeEvent = ByteDecoder.decode(new byte[] {}, "");
	public static String extraValue3 = ByteDecoder.decode(new byte[] {}, "");
}
