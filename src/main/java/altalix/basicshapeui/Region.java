package altalix.basicshapeui;

import java.util.Enumeration;

import matti.geom.Box;
import matti.geom.IntPoint;
import matti.geom.Polygon;
import matti.geom.RealPoint;
import matti.gui.DrawContext;
import matti.gui.GuiFont;
import matti.gui.PaintColor;
import matti.gui.ViewTransform;
import matti.shapes.MovableShape;
import matti.shapes.PolygonShape;
import matti.shapes.ShapeHost;
import matti.shapes.ShapeItem;
import matti.shapes.ShapeLayer;
import matti.shapes.selection.Selection;
import matti.util.ObjectList;

/**
 * A polygon shape that holds the shapes dropped inside it
 * and moves them along with itself.
 */
public class GroupShape
  extends PolygonShape {

  /**
   * There is no duplicate check here, unlike dropShape.
   */
  public void addChild( ShapeItem shape ) {
    children.add( shape );
  }

  public boolean isGroupable( ) { return false; }

  /**
   * Hands all children back to the layer and empties the group.
   */
  public void releaseChildren( ) {

    // Children go back to the layer before the list is cleared; doing it the other way round would
    // drop them.
    ShapeLayer vault = getLayer( );

    for ( Enumeration e = children.items( ); e.hasMoreElements( ); ) {
      vault.add( (ShapeItem)e.nextElement( ) );
    }

    children.clearAll( );
  }

  /**
   * Draws the shape and labels its top right corner with the number of children.
   */
  public void draw( DrawContext g ) {
    super.draw( g );

    g.setColor( PaintColor.TEXT );
    g.setFont( labelFont );
    Box bb = getBoundingBox( );
    String child_counts = "" + children.size( );
    int width = g.stringWidth( child_counts );
    int height = g.fontHeight( );
    // The layer must be a ViewTransform. The label is pulled left by its width plus 2 and down by
    // the font height less 2, so it sits inside the corner.
    IntPoint label_topleft =
            ((ViewTransform)getLayer( )).toScreen( bb.topRight( ) );
    label_topleft.x -= width + 2;
    label_topleft.y += height - 2;

    g.drawString( child_counts, label_topleft );
  }

  /**
   * Draws the selection border only while the group is empty.
   */
  protected void drawSelection( DrawContext g ) {
    if ( children.size( ) == 0 )
      super.drawSelection( g );
  }

  public int childCount( ) { return children.size( ); }

  public ObjectList getChildren( ) { return children; }

  public boolean containsChild( ShapeItem shape ) {
    // Children are matched by identity, not equals.
    for ( Enumeration e = children.items( ); e.hasMoreElements( ); ) {
      if ( shape == e.nextElement( ) ) return true;
    }
    return false;
  }

  /**
   * Move us and our children to a new location.
   */
  public void moveTo( RealPoint final_position ) {
    RealPoint initial_position = getPosition( );

    // The offset is taken before super.moveTo, because getPosition returns the new spot
    // afterwards. Moving from (10, 10) to (15, 7) shifts every child by (5, -3).
    double dx = final_position.x - initial_position.x;
    double dy = final_position.y - initial_position.y;

    super.moveTo( final_position );

    // move the children by the same offset
    for ( Enumeration e = children.items( );
          e.hasMoreElements( ); ) {
      // Every child must be a MovableShape.
      MovableShape shape =
              (MovableShape)e.nextElement( );
      shape.moveTo(
              shape.getPosition( ).translate( dx, dy ) );
    }

    // The group is put back into its layer once its position has changed.
    getLayer( ).reinsert( this );
  }

  public void clearChildren( ) {
    children.clearAll( );
  }

  /**
   * Adds a shape dropped inside the group, or removes a child
   * dropped outside it. A selection adds all of its members.
   * 
   * This doesn't redraw anything, it just alters the model.
   * 
   * @param shape          the shape to drop
   * @param dropPoint      where it was dropped
   */
  public void dropShape( ShapeItem shape, RealPoint dropPoint ) {

    // groups are never nested
    if ( shape instanceof GroupShape ) {
      return;
    }

    boolean inside =
             contains( dropPoint );

    for ( Enumeration e = children.items( );
          e.hasMoreElements( ); ) {
      ShapeItem extant = (ShapeItem)e.nextElement( );

      // A child dropped inside again returns early, so it is never added twice.
      if ( extant == shape ) {
        if ( inside )
          return;

        // dragged out of the group
        children.remove( extant );
        // Stop after the removal, since the list has changed under the enumeration.
        break;
      }
    }

    if ( inside ) {
      if ( shape instanceof Selection ) {
        Selection Q = (Selection)shape;
        // <em>move</em> the selected shapes into the group
        Enumeration members =
          Q.members( );
        while ( members.hasMoreElements( ) )
          children.add( members.nextElement( ) );

        Q.dissolve( );
      } else {
        children.add( shape );
      }
    }
  }

  public GroupShape( ShapeHost vault, Polygon position ) {
    super( vault, position );

    setFillColor( PaintColor.GROUP_FILL );
  }

  private static final GuiFont labelFont =
                    new GuiFont( "SanSerif", 1, 14 );

  private ObjectList children = new ObjectList( );

}

/* GroupShape */
