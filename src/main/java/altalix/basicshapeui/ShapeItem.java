package altalix.basicshapeui;

/**
 * Palette item with a polygon position and an order.
 */
public class PositionedShape
  extends PaletteItem {

  public matti.geom.Polygon getPosition( ) {
    // Each call returns a new Polygon, or null when none is set.
    return position == null ? null : new matti.geom.Polygon( position );
  }

  public int getOrder( ) { return order; }

  public void setup( String S,
                        matti.geom.Polygon position, int iLevel,
                        matti.gui.PaintColor style ) {
    // S must not be null, since new String throws on it.
    this.name = new String( S );
    this.position = position == null ? null : new matti.geom.Polygon( position );
    // extent is the vertex count, or 0 without a polygon.
    this.extent = position == null ? 0 : position.vertexCount( );
    this.order = iLevel;
    this.color = style == null ? null : new matti.gui.PaintColor( style );
  }

  public void setPosition( matti.geom.Polygon position ) {
    // This stores the given polygon itself, unlike setup.
    this.position = position;
  }

  public PositionedShape( String S,
                          matti.geom.Polygon position, int iLevel,
                          matti.gui.PaintColor style ) {
    super( );
    setup( S, position, iLevel, style );
  }

  private matti.geom.Polygon position;
  private int extent;
  private int order = 0;

}

/* PositionedShape */
