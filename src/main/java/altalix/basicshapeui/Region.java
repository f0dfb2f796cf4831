package altalix.basicshapeui;

import java.util.Enumeration;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.geom.IPoint;
import matti.geom.Outline;
import matti.gui.GuiFont;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.util.ObjectList;
import matti.world.InteractiveWorld;
import matti.world.Movable;
import matti.world.OutlineShape;
import matti.world.WorldObject;
import matti.world.group.ShapeGroup;

/**
 * A polygon shape that holds the shapes dropped inside it
 * and moves them along with itself.
 */
public class Region
  extends OutlineShape {

  /**
   * There is no duplicate check here, unlike shapeMoved.
   */
  public void addChild( WorldObject shape ) {
    children.add( shape );
  }

  public boolean isGroupable( ) { return false; }

  /**
   * Hands all children back to the layer and empties the group.
   */
  public void releaseShapes( ) {

    // Children go back to the layer before the list is cleared; doing it the other way round would
    // drop them.
    InteractiveWorld world = getWorld( );

    for ( Enumeration e = children.enumerate( ); e.hasMoreElements( ); ) {
      world.addObject( (WorldObject)e.nextElement( ) );
    }

    children.removeAllElements( );
  }

  /**
   * Draws the shape and labels its top right corner with the number of children.
   */
  public void draw( MGraphics g ) {
    super.draw( g );

    g.setColor( MColor.TEXT );
    g.setFont( labelFont );
    DRect bb = getBoundingBox( );
    String child_counts = "" + children.size( );
    int width = g.stringWidth( child_counts );
    int height = g.fontHeight( );
    // The label is pulled left by its width plus 2 and down by the font height less 2, so it sits
    // inside the corner.
    IPoint label_topleft =
            getWorld( ).transformPoint( bb.topRight( ) );
    // A 9-pixel-wide label under a 16-pixel font moves 11 left and 14 down.
    label_topleft.x -= width + 2;
    label_topleft.y += height - 2;

    g.drawString( child_counts, label_topleft );
  }

  /**
   * Draws the selection border only while the group is empty.
   */
  protected void drawSelection( MGraphics g ) {
    if ( children.size( ) == 0 )
      super.drawSelection( g );
  }

  public int getShapeCount( ) { return children.size( ); }

  /**
   * This is the list itself, so a caller's changes alter the region's children.
   */
  public ObjectList getChildren( ) { return children; }

  public boolean contains( WorldObject shape ) {
    // Children are matched by identity, not equals.
    for ( Enumeration e = children.enumerate( ); e.hasMoreElements( ); ) {
      if ( shape == e.nextElement( ) ) return true;
    }
    return false;
  }

  /**
   * Move us and our children to a new location.
   */
  public void moveTo( DPoint final_position ) {
    DPoint initial_position = getPosition( );

    // The offset is taken before super.moveTo, because getPosition returns the new spot
    // afterwards. Moving from (10, 10) to (15, 7) shifts every child by (5, -3).
    double dx = final_position.x - initial_position.x;
    double dy = final_position.y - initial_position.y;

    super.moveTo( final_position );

    // move the children by the same offset
    for ( Enumeration e = children.enumerate( );
          e.hasMoreElements( ); ) {
      // Every child must be a Movable.
      Movable shape =
              (Movable)e.nextElement( );
      // Each child's new position is its own old one plus the region's offset, not the drop point.
      shape.moveTo(
              shape.getPosition( ).offset( dx, dy ) );
    }

    // The group is put back into its layer once its position has changed.
    getWorld( ).addObject( this );
  }

  public void clearChildren( ) {
    // Unlike releaseShapes, the children are not handed back to the layer.
    children.removeAllElements( );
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
  public void shapeMoved( WorldObject shape, DPoint dropPoint ) {

    // groups are never nested
    if ( shape instanceof Region ) {
      return;
    }

    // Only the drop point is tested against the outline, not the shape's extent.
    boolean inside =
             contains( dropPoint );

    for ( Enumeration e = children.enumerate( );
          e.hasMoreElements( ); ) {
      WorldObject extant = (WorldObject)e.nextElement( );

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

    // A shape not held and dropped outside leaves the children unchanged.
    if ( inside ) {
      if ( shape instanceof ShapeGroup ) {
        ShapeGroup group = (ShapeGroup)shape;
        // <em>move</em> the selected shapes into the group
        Enumeration members =
          group.getMembers( );
        while ( members.hasMoreElements( ) ) {
          WorldObject member = (WorldObject)members.nextElement( );
          // groups are never nested, and a child is held once
          if ( !( member instanceof Region ) && !contains( member ) )
            children.add( member );
        }

        group.ungroup( );
      } else {
        children.add( shape );
      }
    }
  }

  public Region( InteractiveWorld world, Outline position ) {
    super( world, position );

    setColor( MColor.GROUP_FILL );
  }

  /**
   * Style 1 is Font.BOLD; the child count is drawn at 14 points.
   */
  private static final GuiFont labelFont =
                    new GuiFont( "SanSerif", 1, 14 );

  /**
   * A shape can be held twice only through addChild; shapeMoved never adds a duplicate.
   */
  private ObjectList children = new ObjectList( );

}

/* Region */
