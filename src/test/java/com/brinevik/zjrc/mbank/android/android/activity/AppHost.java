package com.brinevik.zjrc.mbank.android.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;
import de.greenrobot.event.EventBus;

import com.brinevik.android.activity.ActivityStack;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.android.db.DbManager;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.HomeMenuBase;
import com.brinevik.zjrc.mbank.android.service.MainService;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;

/**
 * The host's part of a start under Robolectric: the server replacement the app is pointed at, a
 * fresh process (the app's singletons of an earlier test forgotten), the activities the app
 * starts, the MainService that a bind creates, the main thread run while the app waits, and what
 * each screen shows.
 */
final class AppHost {

	final BankServer server;
	final Application app;
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
	private ServiceController<MainService> service;

	AppHost() throws Exception {
		MainThread.settle();
		forget(EventBus.class, "defaultInstance");
		UserLoginInfo.getInstances().clean();
		forget(DynamicMenuManager.class, "instance");
		forget(DbManager.class, "instance");
		forget(HomeMenuBase.class, "adInfos");
		forget(HomeMenuBase.class, "adsLoaded");
		forget(BranchHomeFragment.class, "adInfos2");
		ActivityStack.getInstance().activities.clear();
		server = BankServer.shared();
		server.pointApp();
		app = RuntimeEnvironment.getApplication();
	}

	private static void forget(Class<?> type, String field) throws Exception {
		Field f = type.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
	}

	/** The manifest's launcher activity, as the launcher starts it. */
	Activity launch() {
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Creates, starts and resumes the activity that intent names. */
	Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	ActivityController<?> controller(Activity activity) {
		for (ActivityController<?> controller : controllers) {
			if (controller.get() == activity) {
				return controller;
			}
		}
		throw new IllegalArgumentException(String.valueOf(activity));
	}

	/** Creates MainService, which MainActivity binds, as Android does on the first bind. */
	MainService bindableService() {
		service = Robolectric.buildService(MainService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class),
				service.get().onBind(null));
		return service.get();
	}

	/** The main window with the menus the start loads (the splash's DynamicMenuManager.init), the server's answers taken. */
	MainActivity mainWindow() throws Exception {
		final boolean[] updated = { false };
		DynamicMenuManager.getInstance(app).init(() -> updated[0] = true);
		MainThread.until(() -> updated[0]);
		bindableService();
		MainActivity main = (MainActivity) start(new Intent(app, MainActivity.class));
		MainThread.settle();
		return main;
	}

	/** Runs the main thread until activity starts another one (or timeoutMs pass); that intent. */
	Intent awaitNext(Activity activity, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(10);
		}
		return null;
	}

	/** Runs the main thread until a dialog shows (or timeoutMs pass). */
	AlertDialog awaitDialog(long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
			Thread.sleep(10);
		}
		return null;
	}

	/** The texts in sight on a screen, one view a line, as "[text]" for a button. */
	static String shows(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			out.append("\n  ").append(view.isClickable() ? "[" + text + "]" : text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Lets the answers come that the screens wait for, then ends the service's loop and the activities. */
	void close() throws InterruptedException {
		MainThread.settle();
		for (ActivityController<?> controller : controllers) {
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		if (service != null) {
			service.destroy();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs action; a System.exit it reaches (ActivityStack.finishAll) ends it instead of the JVM. */
	static boolean exits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new ExitTrapped();
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			action.run();
			return false;
		} catch (ExitTrapped e) {
			return true;
		} finally {
			System.setSecurityManager(before);
		}
	}

	static final class ExitTrapped extends SecurityException {
	}
}
