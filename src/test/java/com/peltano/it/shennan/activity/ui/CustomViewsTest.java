package com.peltano.it.shennan.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.await;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.ui.flowlayout.FlowLayout;
import com.peltano.it.shennan.activity.ui.pager.ImagePagerView;
import com.peltano.it.shennan.activity.ui.pager.ImageSource;
import com.peltano.it.shennan.activity.ui.squarelayout.SquareLayout;
import com.sn.baibu.deliveryman.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.GraphicsMode;

import res.AppResource.IdRes;

/** The library's controls, each built from its attributes as a layout would build it */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void flowLayoutWrapsWhatDoesNotFitIntoTheNextLine() {
		// Three 40-wide children in 100 pixels: two fit on line one, using 80, and the third
		// wraps. With right gravity, line one starts at 20, so the children sit at 20 and 60. Line
		// two starts at 60 and at top 20 + 4 = 24. Total height is 20 + 4 + 20 = 44.
		FlowLayout flow = new FlowLayout(context, attrs()
				.addAttribute(android.R.attr.gravity, "right")
				.addAttribute(R.attr.lineSpacing, "4").build());
		View[] children = new View[3];
		for (int i = 0; i < children.length; i++) {
			children[i] = new View(context);
			flow.addView(children[i], new FlowLayout.LayoutParams(40, 20));
		}
		// An unspecified height lets the layout take exactly the height its lines need.
		layout(flow, 100, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		assertEquals(44, flow.getHeight());
		// right gravity: each line ends at the right edge
		assertPlace(children[0], 20, 0);
		assertPlace(children[1], 60, 0);
		assertPlace(children[2], 60, 24);
	}

	@Test
	public void ratioRectAndSquareLayoutsMeasureToTheirRatio() {
		// Height is width times ratio: 200 × 0.75 = 150.
		RatioRectLayout rect = new RatioRectLayout(context, attrs().addAttribute(R.attr.ratio, "0.75").build());
		layout(rect, 200, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(150, rect.getHeight());

		SquareLayout square = new SquareLayout(context, attrs().build());
		View child = new View(context);
		square.addView(child, new SquareLayout.LayoutParams(-1, -1));
		// With width exactly 200 and height at most 500, the square layout measures to 200x200.
		// Its match-parent child (-1, -1) fills it.
		layout(square, 200, MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
		assertEquals(200, square.getHeight());
		assertEquals(200, child.getHeight());
	}

	@Test
	public void sizeObservableRelativeLayoutReportsItsNewSize() {
		SizeObservableRelativeLayout observed = new SizeObservableRelativeLayout(context, attrs().build());
		int[] reported = new int[4];
		observed.setOnSizeChangeListener((view, w, h, oldw, oldh) -> {
			reported[0] = w;
			reported[1] = h;
			reported[2] = oldw;
			reported[3] = oldh;
		});
		// The first layout goes from 0x0 to 120x80. The listener receives the new size and then
		// the old one, giving [120, 80, 0, 0].
		layout(observed, 120, MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY));
		assertEquals("[120, 80, 0, 0]", Arrays.toString(reported));
	}

	@Test
	public void scorePickerTakesTheScoreOfTheClickedStarUnlessDisabled() {
		ScorePickerView picker = new ScorePickerView(context, attrs()
				.addAttribute(R.attr.selectedStar, "@drawable/msg_zan_press")
				.addAttribute(R.attr.emptyStar, "@drawable/msg_zan_normal")
				.addAttribute(R.attr.starCount, "5")
				.addAttribute(R.attr.score, "1")
				.addAttribute(R.attr.scoreClickable, "true").build());
		int[] reported = new int[1];
		picker.setScorePickerListener((view, score) -> reported[0] = score);

		// Stars are 0-based children, so child 2 is the third star and sets score 3. Stars up to
		// it take selectedStar, and the next one shows emptyStar.
		assertTrue(picker.getChildAt(2).performClick());
		assertEquals(3, picker.getScore());
		assertEquals(3, reported[0]);
		assertEquals(R.drawable.msg_zan_press, shadowOf(picker.getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.msg_zan_normal, shadowOf(picker.getChildAt(3).getBackground()).getCreatedFromResId());

		// Once disabled, clicking the fifth star leaves the score at 3.
		picker.setEnabled(false);
		picker.getChildAt(4).performClick();
		assertEquals(3, picker.getScore());
	}

	@Test
	public void maxByteLengthEditTextRefusesInputPastItsLimitInItsEncoding() {
		MaxByteLengthEditText edit = new MaxByteLengthEditText(context, attrs()
				.addAttribute(R.attr.encoding, "GBK")
				.addAttribute(R.attr.maxByteLength, "6").build());
		// "abcd" takes 4 of the 6 GBK bytes, leaving room for 2.
		edit.setText("abcd");
		// two bytes a character in GBK: only the first of the two fits
		edit.append("中文");
		assertEquals("abcd中", edit.getText().toString());
		// At exactly 6 bytes even a one-byte character is refused.
		edit.append("e");
		assertEquals("abcd中", edit.getText().toString());
		// under a limit lowered below the text, a character can still be deleted
		edit.setMaxByteLength(2);
		edit.getText().delete(3, 4);
		assertEquals("abc中", edit.getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void roundNetImageViewAndImagePagerViewShowTheirImages() throws Exception {
		RoundNetImageView round = new RoundNetImageView(context, attrs()
				.addAttribute(R.attr.borderWidth, "2px")
				.addAttribute(R.attr.borderColor, "#ff0000").build());
		// The round view is laid out exactly 40x40 before the image is set, so the circle is cut
		// to that size.
		layout(round, 40, MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
		round.setImage(image("round", 8, 6, Color.BLUE));
		// cut to a circle as large as the view: clear corners, the image inside
		await(() -> round.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) round.getDrawable()).getBitmap().getWidth() == 40);
		// The awaited bitmap is 40 wide, matching the view. Its corner pixel (0,0) is fully
		// transparent, and its centre (20,20) is the image's blue.
		Bitmap circle = ((BitmapDrawable) round.getDrawable()).getBitmap();
		assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
		assertEquals(Color.BLUE, circle.getPixel(20, 20));

		// the ViewPager makes its pages once it is in a window
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImagePagerView<ImageSource> pager = new ImagePagerView<ImageSource>(activity, attrs().build());
		// Setting the pager as content view attaches it to a window, so it can create its pages.
		activity.setContentView(pager);
		String first = image("first", 10, 10, Color.RED);
		String second = image("second", 12, 12, Color.GREEN);
		// Each ImageSource is given as a lambda returning a file url.
		pager.setAdapterData(Arrays.<ImageSource>asList(() -> first, () -> second));
		// Page 0 must show the 10-wide image with counter "1", and the total reads "/2".
		assertPage(pager, 0, 10, "1");
		assertEquals("/2", ((TextView) pager.findViewById(IdRes.totalpage)).getText().toString());

		((ViewPager) pager.findViewById(IdRes.vp_list)).setCurrentItem(1, false);
		assertPage(pager, 1, 12, "2");
	}

	private static AttributeSetBuilder attrs() {
		return Robolectric.buildAttributeSet();
	}

	private static void layout(View view, int width, int heightSpec) {
		// Width is always exact, and the caller picks the height spec. The view is then laid out
		// at its measured size from the origin.
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	private static void assertPlace(View child, int left, int top) {
		assertEquals(left, child.getLeft());
		assertEquals(top, child.getTop());
	}

	/** The page at position shows its image, and the counter names it */
	private static void assertPage(ImagePagerView<?> pager, int position, int imageWidth, String counter) throws Exception {
		await(() -> {
			// Pages are found by a tag equal to their position. The image widths, 10 and 12, tell
			// the two pictures apart.
			ImageView page = (ImageView) pager.findViewById(IdRes.vp_list).findViewWithTag(position);
			return page != null && page.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == imageWidth;
		});
		assertEquals(counter, ((TextView) pager.findViewById(IdRes.curpage)).getText().toString());
	}

	/** A one-colour png in a local file, as a file:// url */
	private String image(String name, int width, int height, int color) throws Exception {
		// ARGB keeps the alpha of the given colour, and every pixel is set to it.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, color);
			}
		}
		// The nanoTime suffix keeps file names distinct across calls with the same name.
		File file = new File(folder.getRoot(), name + System.nanoTime() + ".png");
		ImageIO.write(image, "png", file);
		return "file://" + file.getAbsolutePath();
	}
}
