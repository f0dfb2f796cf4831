package altalix.basicshapeui;

import matti.gui.Picture;

/**
 * Positioned shape drawn from a named image.
 */
public class ImageShape
  extends PositionedShape {

  public Picture getImage( ) { return image; }

  /**
   * imageName must not be null here.
   */
  public String getImageName( ) { return new String( imageName ); }

  public void setImage( Picture image ) {
    this.image = image;
  }

  /**
   * The position is set once the image is loaded.
   */
  public ImageShape( String S, String imageName,
                     matti.geom.Polygon position, matti.gui.PaintColor style ) {
    // The order is always 0. The position may be null until the registry loads the image.
    super( S, position, 0, style );
    this.imageName = imageName;
  }

  protected Picture image;
  protected String imageName;

}

/* ImageShape */
