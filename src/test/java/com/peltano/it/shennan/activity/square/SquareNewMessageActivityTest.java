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
import android.view.ViewGroup;
import android.widget.EditText;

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

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import config.ApiConfig;
import res.R;

@RunWith(RobolectricTestRunner.class)
public class SquareNewMessageActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final String text = "new " + System.nanoTime();

    @Before
    public void logIn() {
        login("courier01", "123456");
        appOnTop(SquareActivity.class);
    }

    /** Types the text and taps "send". */
    private static void send(SquareNewMessageActivity screen, String content) {
        ((EditText) screen.findViewById(R.id.et_message)).setText(content);
        ActionBarHelper.getRightTips(screen).performClick();
    }

    private String photo(String name) throws Exception {
        File file = folder.newFile(name + ".png");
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
        tiles.getChildAt(0).findViewById(R.id.message_img_item).performClick(); // the add tile opens the picker
        shadowOf(withPhotos).receiveResult(shadowOf(withPhotos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_list", new String[] {photo("a"), photo("b")}));
        assertEquals(3, tiles.getChildCount());
        send(withPhotos, text + " photos");
        await(withPhotos::isFinishing);

        SquareMessageAdapter square = list(Robolectric.buildActivity(SquareActivity.class).setup().get().getWindow().getDecorView());
        await(() -> find(square, text + " text") != null && find(square, text + " photos") != null);
        SquareMessage withImages = find(square, text + " photos");
        assertEquals(2, withImages.attachedImages.size());
        assertTrue(withImages.attachedImages.get(1).FileName.startsWith(ApiConfig.BASE_URL + "files/"));

        SquareMessageAdapter mine = list(tab(Robolectric.buildActivity(SquareSelfActivity.class).setup().get(), 0));
        await(() -> find(mine, text + " text") != null && find(mine, text + " photos") != null);
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        SquareNewMessageActivity screen = Robolectric.buildActivity(SquareNewMessageActivity.class).setup().get();
        send(screen, "");
        assertEquals(screen.getString(R.string.square_dialog_msgempty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
