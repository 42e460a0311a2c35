/*
 * Exercises the link player, the local video list and both albums, each reached from a button on
 * the home screen. open() clicks an entry on a fresh HomeActivity, checks the captured intent's
 * target and builds that screen from it; playerPath() follows the next started PlayActivity, reads
 * the path its video view received and closes it with back. Local videos come from VideoProvider,
 * registered under MediaStore's authority, whose rows the tests set through its static rows field,
 * and album files are written straight into the app's files folder. Work that ends off the main
 * thread is awaited with waitFor on a toast or a view state.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import bean.AlbumItem;
import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.adapter.LinkAdapter;
import flc.ast.adapter.PubAlbumAdapter;
import genius.android.yingyu.R;

@RunWith(RobolectricTestRunner.class)
public class PlayAndAlbumTest {

    /**
     * Robolectric gives each test its own Application; this field holds the running test's one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** utilcodex keeps the first test's Application: give it this test's (its own files folder). */
    @Before
    public void setUp() {
        Utils.init(app);
    }

    @Test
    public void playLinkSavesHistoryNewestFirstAndPlays() {
        // The link screen starts with no history, so the no-data layout shows.
        PlayLinkActivity ac = open(R.id.tvHomePlayLink, PlayLinkActivity.class);
        assertEquals(View.VISIBLE, ac.mDataBinding.noDataLayout.getVisibility());
        ac.mDataBinding.etVideoLink.setText("http://a.example/1.mp4");
        ac.mDataBinding.ivSearchLink.performClick();
        // Searching both stores the link and starts PlayActivity with it as the video path.
        assertEquals("http://a.example/1.mp4", playerPath(ac));
        ac.mDataBinding.etVideoLink.setText("http://a.example/2.mp4");
        ac.mDataBinding.ivSearchLink.performClick();
        // The second play intent is consumed here so later getNextStartedActivity calls see only
        // newer intents.
        playerPath(ac);
        // History is read again on resume, so onResume is called by hand to refresh the list; the
        // newest link must come first.
        ac.onResume();
        assertEquals(Arrays.asList("http://a.example/2.mp4", "http://a.example/1.mp4"),
                ((LinkAdapter) ac.mDataBinding.linkList.getAdapter()).getData());
        assertEquals(View.VISIBLE, ac.mDataBinding.linkList.getVisibility());
        assertEquals(View.GONE, ac.mDataBinding.noDataLayout.getVisibility());

        // With newest first, row 1 is the older link, so tapping it plays 1.mp4 again.
        clickRow(ac.mDataBinding.linkList, 1);
        assertEquals("http://a.example/1.mp4", playerPath(ac));
    }

    @Test
    public void playLinkEmptyInputAndClearHistory() {
        PlayLinkActivity ac = open(R.id.tvHomePlayLink, PlayLinkActivity.class);
        ac.mDataBinding.ivSearchLink.performClick();
        // An empty field gives the please-input toast.
        assertEquals(app.getString(R.string.please_input_play_uri), toast());
        ac.mDataBinding.tvClearRecord.performClick();
        // Clearing with no history still asks for confirmation, and confirming then gives the
        // null-play toast.
        dialogClick(R.id.ivDialogClearConfirm);
        assertEquals(app.getString(R.string.null_play), toast());

        // A link with a scheme other than http is also stored: one history entry after resume.
        ac.mDataBinding.etVideoLink.setText("rtsp://b.example/live");
        ac.mDataBinding.ivSearchLink.performClick();
        playerPath(ac);
        ac.onResume();
        assertEquals(1, ((LinkAdapter) ac.mDataBinding.linkList.getAdapter()).getData().size());
        ac.mDataBinding.tvClearRecord.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialogClick(R.id.ivDialogClearConfirm);
        // Confirm dismisses the dialog and shows the no-data layout, and a later resume keeps it,
        // so the clear reached storage and not just the adapter.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, ac.mDataBinding.linkList.getVisibility());
        assertEquals(View.VISIBLE, ac.mDataBinding.noDataLayout.getVisibility());
        ac.onResume();
        assertEquals(View.VISIBLE, ac.mDataBinding.noDataLayout.getVisibility());
    }

    @Test
    public void playLocalImportsIntoEachAlbumAndDeletes() throws Exception {
        // Two cache files whose contents, first and second, identify them later inside the albums.
        File a = media("a.mp4", "first"), b = media("b.mp4", "second");
        // Rows follow the provider's _id, _data and duration columns: ids 1 and 2, durations 3000
        // and 4000 ms.
        VideoProvider.rows = new Object[][]{{1L, a.getPath(), 3000L}, {2L, b.getPath(), 4000L}};
        // Registering under MediaStore.AUTHORITY routes the screen's MediaStore queries and calls
        // to VideoProvider.
        Robolectric.setupContentProvider(VideoProvider.class, MediaStore.AUTHORITY);
        // The media read permissions are granted so the local screen can query the videos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        // Row 0 goes to the public album and row 1 to the private one; albumTexts reads the copied
        // files back to show each album got its own video.
        importTo(R.id.tvDialogImportPublic, 0);
        importTo(R.id.tvDialogImportPrivacy, 1);
        assertEquals(Arrays.asList("first"), albumTexts(open(R.id.tvHomePubAlbum, PubAlbumActivity.class).mDataBinding.albumList));
        assertEquals(Arrays.asList("second"), albumTexts(open(R.id.tvHomePriAlbum, PriAlbumActivity.class).mDataBinding.albumList));

        PlayLocalActivity ac = openLocal();
        ac.mDataBinding.tvPlayLocalImport.performClick();
        // With no row chosen, import and delete only give their please-select toasts.
        assertEquals(app.getString(R.string.please_sel_import_video), toast());
        ac.mDataBinding.ivPlayLocalDelete.performClick();
        assertEquals(app.getString(R.string.please_sel_delete_video), toast());
        clickRow(ac.mDataBinding.localList, 1);
        ac.mDataBinding.ivPlayLocalDelete.performClick();
        // Confirming delete goes through a MediaStore delete request: VideoProvider.call hands
        // back a PendingIntent, which the screen launches as an intent sender under
        // REQUEST_CODE_DELETE_IMAGE.
        dialogClick(R.id.ivDialogDeleteConfirm);
        ShadowActivity.IntentSenderRequest request = shadowOf(ac).getLastIntentSenderRequest();
        assertEquals(ac.REQUEST_CODE_DELETE_IMAGE, request.requestCode);
        // The system's answer is fed back by hand; with RESULT_OK the screen drops the chosen row,
        // leaving one.
        ac.onActivityResult(ac.REQUEST_CODE_DELETE_IMAGE, Activity.RESULT_OK, null);
        assertEquals(1, ac.mDataBinding.localList.getAdapter().getItemCount());
        // the deleted video is no longer chosen
        ac.mDataBinding.tvPlayLocalImport.performClick();
        assertEquals(app.getString(R.string.please_sel_import_video), toast());
        // the row left can be chosen
        clickRow(ac.mDataBinding.localList, 0);
        assertTrue(((flc.ast.adapter.SelVideoAdapter) ac.mDataBinding.localList.getAdapter()).getItem(0).isChecked());

        // With no rows, a fresh local screen must show the no-data layout and hide the list.
        VideoProvider.rows = new Object[0][];
        ac = openLocal();
        assertEquals(View.VISIBLE, ac.mDataBinding.noDataLayout.getVisibility());
        assertEquals(View.GONE, ac.mDataBinding.localList.getVisibility());
    }

    @Test
    public void pubAlbumPlaysAddsAndDeletes() throws Exception {
        // Both albums run one scenario; only the entry button, the folder under the files path and
        // the view ids differ.
        albumJob(PubAlbumActivity.class, R.id.tvHomePubAlbum, "/AlbumPublic", R.id.rvPubAlbumList,
                R.id.llPubAlbumNoData, R.id.rlPubAlbumDelete, R.id.ivPubAlbumAdd, R.id.ivPubAlbumMore, R.id.ivPubAlbumDelete);
    }

    @Test
    public void priAlbumPlaysAddsAndDeletes() throws Exception {
        albumJob(PriAlbumActivity.class, R.id.tvHomePriAlbum, "/AlbumPrivacy", R.id.rvPriAlbumList,
                R.id.llPriAlbumNoData, R.id.rlPriAlbumDelete, R.id.ivPriAlbumAdd, R.id.ivPriAlbumMore, R.id.ivPriAlbumDelete);
    }

    /** List newest first, play, add through the picker, multi-select delete, cancel, clear all. */
    private void albumJob(Class<? extends Activity> type, int entry, String folder, int listId, int noDataId,
                          int deleteBarId, int add, int more, int delete) throws Exception {
        // The album folder sits under the app's internal files path; it is created and filled
        // before the screen opens so the three files are listed at once.
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        dir.mkdirs();
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(dir, "v" + i + ".mp4");
            Files.write(files[i].toPath(), ("v" + i).getBytes(StandardCharsets.UTF_8));
            // Last-modified times one minute apart, v2 the newest, fix the newest-first order v2,
            // v1, v0.
            files[i].setLastModified(1_000_000_000_000L + i * 60_000L);
        }
        Activity ac = open(entry, type);
        RecyclerView list = ac.findViewById(listId);
        assertEquals(Arrays.asList("v2", "v1", "v0"), albumTexts(list));
        clickRow(list, 0);
        // The top row, v2, is the one played.
        assertEquals(files[2].getPath(), playerPath(ac));

        ac.findViewById(add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        assertEquals(1001, pick.requestCode);
        File picked = media("picked.mp4", "picked");
        // The picker's answer is delivered by hand as a file Uri in the result intent's data.
        shadowOf(ac).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the copy runs behind the importing dialog, off the main thread
        assertEquals(app.getString(R.string.import_album_ing),
                shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        waitFor(() -> app.getString(R.string.import_suc).equals(toast()));
        // The imported copy is the newest file, so it heads the list.
        assertEquals(Arrays.asList("picked", "v2", "v1", "v0"), albumTexts(list));

        View bottom = ac.findViewById(R.id.rlSelVideoBottom);
        View deleteBar = ac.findViewById(deleteBarId);
        ac.findViewById(more).performClick();
        // Multiple selection swaps the bottom bar for the delete bar.
        dialogClick(R.id.tvDialogMoreMultiple);
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, deleteBar.getVisibility());
        ac.findViewById(delete).performClick();
        assertEquals(app.getString(R.string.please_sel_delete_video), toast());
        // The list is picked, v2, v1, v0: rows 1 and 3 select v2 and v0, and row 0 is tapped
        // twice, so picked ends unselected and only v2 and v0 are deleted.
        clickRow(list, 1);
        clickRow(list, 3);
        clickRow(list, 0);
        clickRow(list, 0);
        ac.findViewById(delete).performClick();
        dialogClick(R.id.ivDialogDeleteConfirm);
        // Deletion ends off the main thread, so the wait is on the file going and the success
        // toast.
        waitFor(() -> !files[2].exists() && app.getString(R.string.delete_suc).equals(toast()));
        assertTrue(files[1].exists());
        assertFalse(files[0].exists());
        assertEquals(Arrays.asList("picked", "v1"), albumTexts(list));
        // After a delete the screen leaves multiple selection and restores the bottom bar.
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, deleteBar.getVisibility());

        ac.findViewById(more).performClick();
        dialogClick(R.id.tvDialogMoreMultiple);
        clickRow(list, 1);
        ac.findViewById(delete).performClick();
        // Cancel keeps the file and also leaves multiple selection, so the next tap on row 1, v1,
        // plays it instead of selecting it.
        dialogClick(R.id.ivDialogDeleteCancel);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertTrue(files[1].exists());
        clickRow(list, 1);
        assertEquals(files[1].getPath(), playerPath(ac));

        ac.findViewById(more).performClick();
        dialogClick(R.id.tvDialogMoreClear);
        dialogClick(R.id.ivDialogClearConfirm);
        // Clear all empties the folder and hides the list, then the no-data view shows.
        waitFor(() -> dir.list().length == 0 && list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ac.findViewById(noDataId).getVisibility());
    }

    private void importTo(int albumChoice, int row) {
        PlayLocalActivity ac = openLocal();
        // Both provider rows must be listed on every open.
        assertEquals(2, ac.mDataBinding.localList.getAdapter().getItemCount());
        clickRow(ac.mDataBinding.localList, row);
        ac.mDataBinding.tvPlayLocalImport.performClick();
        dialogClick(albumChoice);
        // Earlier toasts are dropped so the wait below sees this import's success message, not the
        // previous one.
        ShadowToast.reset();
        dialogClick(R.id.ivDialogImportConfirm);
        waitFor(() -> app.getString(R.string.import_suc).equals(toast()));
        // 600 ms of main-looper time lets posted work run, after which the local screen must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ac.isFinishing());
    }

    private PlayLocalActivity openLocal() {
        PlayLocalActivity ac = open(R.id.tvHomePlayLocal, PlayLocalActivity.class);
        // The list fills only after loading, so this waits until rows or the no-data layout
        // appear.
        waitFor(() -> ac.mDataBinding.localList.getAdapter().getItemCount() > 0
                || ac.mDataBinding.noDataLayout.getVisibility() == View.VISIBLE);
        return ac;
    }

    /** Texts of the album's files in list order. */
    private static List<String> albumTexts(RecyclerView list) throws Exception {
        List<String> texts = new ArrayList<>();
        // Each item's file is read as UTF-8 text; both albums' adapters are read as
        // PubAlbumAdapter.
        for (AlbumItem item : ((PubAlbumAdapter) list.getAdapter()).getData()) {
            texts.add(new String(Files.readAllBytes(new File(item.path).toPath()), StandardCharsets.UTF_8));
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(int entry, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The entry button must start exactly the expected screen before it is built from the
        // captured intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the started PlayActivity and returns the path its video view was given. */
    private static String playerPath(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // The shadow VideoView keeps the path it was given, which is what the tests compare.
        String path = shadowOf(play.mDataBinding.vvPlay).getVideoPath();
        // Back must close the player, so every play check also covers the back button.
        play.mDataBinding.ivPlayBack.performClick();
        assertTrue(play.isFinishing());
        return path;
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView binds no rows until measured and laid out; an exact 1080x4000 size leaves
        // room for every row used here, so the holder lookup finds it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
    }

    private static void dialogClick(int id) {
        // Uses the most recent dialog, so each call must follow the click that shows the wanted
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private File media(String name, String content) throws Exception {
        // Files go to the cache folder, outside both album folders.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The device's video rows (_id, _data, duration) and MediaStore's delete request. */
    public static class VideoProvider extends TestSupport.RowsProvider {
        /**
         * Static so tests can set rows before Robolectric creates the provider;
         * MatrixCursor.addRow needs each row as long as the projection, so the screen is expected
         * to ask for these three columns.
         */
        static Object[][] rows = new Object[0][];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection, args and sort are not used: every row comes back in array order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("delete_request"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }
}
