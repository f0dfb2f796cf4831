package altalix.basicshapeui;

import java.util.Enumeration;
import java.util.Hashtable;

import matti.geom.IRect;
import matti.geom.Outline;
import matti.gui.MApplet;
import matti.gui.MImage;

/**
 * Association between shape names and specific PaletteItem objects.
 * Use to add shapes to a palette or workspace.
 * 
 * @see PaletteItem
 * @see ShapeItem
 * @see PictureItem
 */
public class ShapeRegistry {

  public void addShape( PaletteItem shape_info ) {
    // Shapes are keyed by name, so a later shape with the same name replaces the earlier one.
    // Hashtable throws on a null name or shape.
    shapes.put( shape_info.getName( ), shape_info );
  }

  public void clear( ) {
    shapes.clear( );
  }

  public Enumeration getShapes( ) {
    // The order is unspecified, not insertion order.
    return shapes.elements( );
  }

  /**
   * Loads the image of an image shape that has none yet.
   */
  public PaletteItem getShape( String name ) {
    // Unknown names give null. An image is loaded only on the first lookup that finds none.
    PaletteItem pi = (PaletteItem)shapes.get( name );

    if ( pi != null &&
          pi instanceof PictureItem &&
          ((PictureItem)pi).getPicture() == null ) {
      PictureItem m_pi = (PictureItem)pi;
      m_pi.setImage( applet.loadImage( m_pi.getImageName( ) ) );
    }

    return pi;
  }

  public int size( ) { return shapes.size( ); }

  /**
   * Gives every positioned shape that has no position one: image shapes
   * get the outline of their image, the others an empty polygon.
   */
  public void loadImages( AltaLix c ) {
    for ( Enumeration e = getShapes( );
          e.hasMoreElements( ); ) {
      PaletteItem pi = (PaletteItem)e.nextElement( );
      if ( !(pi instanceof ShapeItem) ||
            ((ShapeItem)pi).getShape( ) != null ) continue;
      if ( pi instanceof PictureItem ) {
        PictureItem m_pi = (PictureItem)pi;
        MImage image = m_pi.getPicture( );
        if ( image == null ) {
          image = applet.loadImage( m_pi.getImageName( ) );
          m_pi.setImage( image );
        }
        // The image's pixel rectangle at the origin is turned into world coordinates through c.
        m_pi.setPosition( new Outline(
                c.transformRect(
                          new IRect(
                                  0, 0,
                                  image.getWidth( ),
                                  image.getHeight( ) ) ) ) );
      } else if ( pi instanceof ShapeItem ) {
        ((ShapeItem)pi).setPosition( new Outline( ) );
      }
    }
  }

  /**
   * 
   * @param applet         the applet that loads the shapes' images
   */
  public ShapeRegistry( MApplet applet ) {
    this.applet = applet;
  }

  private MApplet applet;
  private Hashtable shapes = new Hashtable( );

}

/* ShapeRegistry */
