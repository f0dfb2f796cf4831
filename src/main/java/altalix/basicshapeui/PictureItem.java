package altalix.basicshapeui;

import matti.gui.MImage;

/**
 * Positioned shape drawn from a named image.
 */
public class PictureItem
  extends ShapeItem {

  /**
   * Null until setImage is called.
   */
  public MImage getPicture( ) { return image; }

  /**
   * imageName must not be null here.
   */
  public String getImageName( ) { return new String( imageName ); }

  public void setImage( MImage image ) {
    this.image = image;
  }

  /**
   * The position is set once the image is loaded.
   */
  public PictureItem( String name, String imageName,
                     matti.geom.Outline position, matti.gui.MColor style ) {
    // The order is always 0. The position may be null until the registry loads the image.
    super( name, position, 0, style );
    // Unlike the name, which ShapeItem.setup copies, the image name is kept as given.
    this.imageName = imageName;
  }

  protected MImage image;
  protected String imageName;

}

/* PictureItem */
