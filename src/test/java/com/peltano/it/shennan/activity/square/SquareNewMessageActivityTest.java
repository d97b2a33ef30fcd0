/*
 * Sends messages from the new-message screen to a live server while logged in as a courier. One
 * message has text only, and one carries two photos returned as if from the picker. The test then
 * checks that both appear in the square list and under the own tab. It checks that each row's head
 * and photo images load as bitmaps and that the photo cell uses the small image url. A separate
 * test checks that an empty text is refused with a toast and the screen stays open.
 */
package com.peltano.it.shennan.activity.square;

import static com.peltano.it.shennan.activity.square.SquareTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;
import static testsupport.Ui.await;
import static testsupport.Ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.peltano.it.shennan.activity.square.adapter.SquareMessageAdapter;
import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.model.square.SquareMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import res.R;

@RunWith(RobolectricTestRunner.class)
public class SquareNewMessageActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The nanosecond stamp keeps this test's messages apart from those the server kept from other
     * runs.
     */
    private final String text = "new " + System.nanoTime();

    @Before
    public void logIn() {
        login("courier01", "123456");
        appOnTop(SquareActivity.class);
    }

    /** Types the text and taps "send". */
    private static void send(SquareNewMessageActivity screen, String content) {
        ((EditText) screen.findViewById(R.id.et_message)).setText(content);
        // The action bar's right tip is the send button.
        ActionBarHelper.getRightTips(screen).performClick();
    }

    private String photo(String name) throws Exception {
        File file = folder.newFile(name + ".png");
        // Writes an 8x8 PNG into the per-test temporary folder and returns its plain file path,
        // which is the form passed back under "photo_list".
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void aTextMessageAndAMessageWithTwoPhotosAppearInTheSquareAndUnderMine() throws Exception {
        SquareNewMessageActivity textOnly = Robolectric.buildActivity(SquareNewMessageActivity.class).setup().get();
        send(textOnly, text + " text");
        await(textOnly::isFinishing);
        assertEquals(textOnly.getString(R.string.square_newmessage_success), ShadowToast.getTextOfLatestToast());

        SquareNewMessageActivity withPhotos = Robolectric.buildActivity(SquareNewMessageActivity.class).setup().get();
        ViewGroup tiles = withPhotos.findViewById(R.id.square_message_images_container);
        // Tile 0 is the add tile. Its click starts the picker for a result, which the shadow
        // answers with two photo paths as if they had been chosen.
        tiles.getChildAt(0).findViewById(R.id.message_img_item).performClick(); // the add tile opens the picker
        shadowOf(withPhotos).receiveResult(shadowOf(withPhotos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_list", new String[] {photo("a"), photo("b")}));
        // Two photo tiles plus the add tile make three children.
        assertEquals(3, tiles.getChildCount());
        send(withPhotos, text + " photos");
        await(withPhotos::isFinishing);

        View screen = Robolectric.buildActivity(SquareActivity.class).setup().get().getWindow().getDecorView();
        SquareMessageAdapter square = list(screen);
        // Both messages must come back from the server before their row is inspected.
        await(() -> find(square, text + " text") != null && find(square, text + " photos") != null);
        SquareMessage withImages = find(square, text + " photos");
        assertEquals(2, withImages.attachedImages.size());
        // on screen, every head and photo cell shows its image (no data-saving hint); a cell the small size
        ListView rows = screen.findViewById(R.id.square_mesage_list);
        ImageView cell = ((ViewGroup) rows.getChildAt(square.indexOf(withImages)).findViewById(R.id.square_message_images_container))
                .getChildAt(0).findViewById(R.id.message_img_item);
        // The first photo cell and every laid-out row's head image must all hold loaded bitmaps.
        Callable<Boolean> allShown = () -> {
            boolean shown = loaded(cell);
            for (int i = 0; i < rows.getChildCount(); i++) {
                shown &= loaded(rows.getChildAt(i).findViewById(R.id.square_message_user_head));
            }
            return shown;
        };
        await(allShown);
        // Loads started earlier for the same views may still finish. Waiting and idling lets them
        // land, so the second check proves the final images stay.
        Thread.sleep(500); // the superseded loads end
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(allShown.call());
        // The cell's private url field must equal the first image's small file name.
        assertEquals(withImages.attachedImages.get(0).SmallFileName, ReflectionHelpers.getField(cell, "url"));

        // Tab 0 of the own square must list both new messages as well.
        SquareMessageAdapter mine = list(tab(Robolectric.buildActivity(SquareSelfActivity.class).setup().get(), 0));
        await(() -> find(mine, text + " text") != null && find(mine, text + " photos") != null);
    }

    /** Shows a loaded bitmap, not a resource (the default head, the data-saving hint). */
    private static boolean loaded(ImageView image) {
        // A drawable built from a resource reports that resource's id. -1 means it was built from
        // a bitmap instead.
        return image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1;
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        // An empty text is refused before any network call. The empty-message toast appears and
        // the screen stays open.
        SquareNewMessageActivity screen = Robolectric.buildActivity(SquareNewMessageActivity.class).setup().get();
        send(screen, "");
        assertEquals(screen.getString(R.string.square_dialog_msgempty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
