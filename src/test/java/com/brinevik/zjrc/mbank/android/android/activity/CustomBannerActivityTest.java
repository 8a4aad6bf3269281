package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.brinevik.android.view.photoselect.MultiImageSelectorActivity;
import com.brinevik.res.IdRes;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.widget.banner.BannerCache;

/** The banner grid (CustomBannerActivity, reached from the personal settings) with the image picker. */
@RunWith(RobolectricTestRunner.class)
public class CustomBannerActivityTest {

	/** The phone's photo store (MediaStore's images): path, name and size of each picture. */
	public static class Photos extends ContentProvider {
		static final List<Object[]> rows = new ArrayList<Object[]>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static String photo(File dir, String name, int color) throws Exception {
		File file = new File(dir, name);
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Photos.rows.add(new Object[] { file.getAbsolutePath(), name, file.length() });
		return file.getAbsolutePath();
	}

	@Test
	public void pickingTwoImagesAddsTwoBannersAndDeletingOneRemovesIt() throws Exception {
		Field cache = BannerCache.class.getDeclaredField("instance");
		cache.setAccessible(true);
		cache.set(null, null);
		File camera = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		camera.mkdirs();
		Photos.rows.clear();
		photo(camera, "sea.png", 0xff3366cc);
		photo(camera, "hill.png", 0xff33aa55);
		Robolectric.setupContentProvider(Photos.class, "media");

		CustomBannerActivity banners = Robolectric.buildActivity(CustomBannerActivity.class).setup().get();
		GridView grid = (GridView) banners.findViewById(R.id.banner_grid);
		assertEquals("only the cell that adds", 1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent pick = shadowOf(banners).getNextStartedActivityForResult().intent;

		MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
		GridView photos = (GridView) picker.findViewById(IdRes.grid);
		assertEquals("camera and two photos", 3, photos.getAdapter().getCount());
		photos.performItemClick(null, 1, 1);
		photos.performItemClick(null, 2, 2);
		picker.findViewById(IdRes.commit).performClick();
		shadowOf(banners).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

		assertEquals("two banners and the cell that adds", 3, grid.getAdapter().getCount());
		File folder = new File(BannerCache.getInstance().getBannerPath(0)).getParentFile();
		assertEquals(2, folder.list().length);

		// a long press starts the choice, a tap deletes that banner
		String first = BannerCache.getInstance().getBannerPath(0);
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		grid.performItemClick(null, 0, 0);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(1, BannerCache.getInstance().getBannerCount());
		assertArrayEquals(new String[] { new File(BannerCache.getInstance().getBannerPath(0)).getName() }, folder.list());
		assertEquals(false, new File(first).exists());
	}

	@Test
	public void thePickerKeepsToItsLimit() throws Exception {
		File camera = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		camera.mkdirs();
		Photos.rows.clear();
		String sea = photo(camera, "sea.png", 0xff3366cc);
		photo(camera, "hill.png", 0xff33aa55);
		Robolectric.setupContentProvider(Photos.class, "media");

		Intent pick = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
				.putExtra("show_camera", false).putExtra("max_select_count", 1).putExtra("select_count_mode", 1);
		MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().recreate().get();
		assertEquals("one grid after a rotation", 1, ((ViewGroup) picker.findViewById(IdRes.image_grid)).getChildCount());
		GridView photos = (GridView) picker.findViewById(IdRes.grid);
		assertEquals("no camera cell", 2, photos.getAdapter().getCount());
		photos.performItemClick(null, 0, 0);
		photos.performItemClick(null, 1, 1);
		assertEquals("最多选择1张", ShadowToast.getTextOfLatestToast());
		assertEquals("完成(1/1)", ((Button) picker.findViewById(IdRes.commit)).getText().toString());
		picker.findViewById(IdRes.commit).performClick();
		assertEquals(Arrays.asList(sea), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
	}
}
