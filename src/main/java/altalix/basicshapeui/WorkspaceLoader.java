/*
 * Rebuilds the canvas's shapes from an XML document. loadDocument takes the root element,
 * loadWorkspace finds its Workspace child, and loadShapes clears the canvas and then turns each
 * direct Shape or ShapeGroup child into canvas shapes; other tags are skipped. The registry,
 * palette and canvas are read from the applet once in the constructor. Any error during loading is
 * printed and swallowed. The display is refreshed only when loadWorkspace returns normally.
 */
package altalix.basicshapeui;

import java.util.Enumeration;

import matti.geom.Outline;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.util.ObjectList;
import matti.world.OutlineShape;
import matti.world.WorldObject;
import matti.world.group.ShapeGroup;
import matti.xml.ElementIterator;
import matti.xml.ValueParser;
import matti.xml.XmlAppletLoader;
import matti.xml.XmlElement;

/**
 * Loads the shapes of a workspace from XML into the canvas.
 */
public class WorkspaceLoader
  extends XmlAppletLoader {

  protected void loadDocument( ) {
    try {
      XmlElement element = getRootElement( );
      if ( element == null ) return;
      loadWorkspace( element );
      getMApplet( ).refreshDisplay( );
    } catch ( Throwable x ) {
      x.printStackTrace( );
    }
  }

  /**
   * Generic method designed to be overridden.
   */
  protected void loadWorkspace( XmlElement element ) {
    // "Workspace" subsection
    XmlElement ws_elem =
        element.getChild( "Workspace" );
    if ( ws_elem == null ) return;

    loadShapes( ws_elem );
  }

  protected void loadShapes( XmlElement ws_elem ) {
    // Clearing first makes the document replace the canvas contents rather than add to them.
    canvas.removeAllObjects( );

    // "Shape" and "ShapeGroup" elements
    for ( XmlElement shape_elem = ws_elem.getFirstChild( );
          shape_elem != null;
          shape_elem = shape_elem.getNextSibling( ) ) {
      String type = shape_elem.getTagName( );
      if ( type != null && type.equals( "Shape" ) ) {
        parseShape( shape_elem );
      } else if ( type != null && type.equals( "ShapeGroup" ) ) {
        loadShapeGroup( shape_elem );
      }
    }
  }

  public void reset( ) {
    canvas.removeAllObjects( );
    canvas.redraw( );
  }

  protected OutlineShape parseShape( XmlElement shape_elem ) {
    OutlineShape shape = null;

    String fill_text = shape_elem.getAttribute( "fillColor" );
    // An empty fillColor attribute gives a null colour, which is passed on to addShapeWithColor.
    MColor fill_color = fill_text.length( ) == 0 ? null : parser.parseColor( fill_text );

    // parse out the polygon, if any
    XmlElement cpoly_elem =
            shape_elem.getChild( "CPolygon" );
    Outline mp_poly =
            parser.parsePolygon( cpoly_elem );

    // When parsePolygon yields null, nothing is added to the canvas and null is returned.
    if ( mp_poly != null ) {
      shape = (OutlineShape)canvas.addShapeWithColor( mp_poly,
                            fill_color );
    }
    return shape;
  }

  /**
   * Parses the "Shape" elements of a group and bundles the shapes together.
   */
  protected void loadShapeGroup( XmlElement group_elem ) {
    ObjectList shapes = new ObjectList( );

    for ( ElementIterator shape_iter =
                      group_elem.getChildren( "Shape" );
          shape_iter.hasNext( ); ) {
      OutlineShape parsed = parseShape( shape_iter.next( ) );
      // a Shape with no CPolygon adds nothing, as it does outside a group
      if ( parsed != null ) shapes.add( parsed );
    }

    // Each member was already put on the canvas by parseShape; the group only links them and is
    // not kept or returned here.
    ShapeGroup group = new ShapeGroup( canvas );
    for ( Enumeration e = shapes.enumerate( );
          e.hasMoreElements( ); ) {
      group.addMember( (WorldObject)e.nextElement( ) );
    }
  }

  /**
   * 
   * @param applet
   */
  public WorkspaceLoader( MApplet applet ) {
    super( applet );

    // The applet must be a BasicShapeApplet, or the cast throws; a later change to its canvas
    // field is not seen by this loader.
    shapes = ((BasicShapeApplet)applet).getShapes( );
    palette = ((BasicShapeApplet)applet).getPalette( );
    canvas = ((BasicShapeApplet)applet).getCanvas( );
  }

  protected ValueParser parser =
              new ValueParser( );

  protected ShapeRegistry shapes;

  protected ShapePalette palette;

  protected AltaLix canvas;

}

/* WorkspaceLoader */
