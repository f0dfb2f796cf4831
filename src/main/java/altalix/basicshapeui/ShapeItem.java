package altalix.basicshapeui;

/**
 * Palette item with a polygon position and an order.
 */
public class ShapeItem
  extends PaletteItem {

  public matti.geom.Outline getShape( ) {
    // Each call returns a new Outline, or null when none is set.
    return position == null ? null : new matti.geom.Outline( position );
  }

  public int getOrder( ) { return order; }

  public void setup( String name,
                        matti.geom.Outline position, int iLevel,
                        matti.gui.MColor style ) {
    // name must not be null, since new String throws on it.
    this.name = new String( name );
    this.position = position == null ? null : new matti.geom.Outline( position );
    // extent is the vertex count, or 0 without a polygon.
    this.extent = position == null ? 0 : position.vertexCount( );
    // iLevel becomes the order; the field's initial 0 is always overwritten.
    this.order = iLevel;
    this.color = style == null ? null : new matti.gui.MColor( style );
  }

  /**
   * extent keeps the vertex count from setup; it is not updated here.
   */
  public void setPosition( matti.geom.Outline position ) {
    // This stores the given polygon itself, unlike setup.
    this.position = position;
  }

  public ShapeItem( String name,
                          matti.geom.Outline position, int iLevel,
                          matti.gui.MColor style ) {
    super( );
    setup( name, position, iLevel, style );
  }

  private matti.geom.Outline position;
  private int extent;
  private int order = 0;

}

/* ShapeItem */
