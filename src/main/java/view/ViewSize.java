package view;

/**
 * Size of the view an image is loaded for
 */
public interface ViewSize {
	int getWidth();

	int getHeight();
}
