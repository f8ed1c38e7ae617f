/*
 * Creates one shared context lazily on the first request. The lock on getInstance stops two
 * concurrent first calls from making two contexts, so every caller gets the same Home.
 */
package com.weldator.iosapp.kulauncher;

/**
 * The launcher's shared state: its one Home.
 */
public final class LauncherContext {
	private static LauncherContext instance;
	private final Home home = new Home();

	private LauncherContext() {
	}

	public static synchronized LauncherContext getInstance() {
		if (instance == null)
			instance = new LauncherContext();
		return instance;
	}

	public Home getHome() {
		return home;
	}
}
