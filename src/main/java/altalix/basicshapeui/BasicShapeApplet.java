/*
 * Builds the fixed layout of a shape-editing applet in one left column: a shape palette at the
 * top, a toolbar block below it, a workspace grid below that, and an info area to the right.
 * initialize sets the shared spacing values and asks the subclass to fill the shape registry. It
 * then runs the layout steps, each of which reads fields written by the step before it. Finally it
 * hands the canvas to the workspace, the palette and the applet. All positions and sizes live in
 * protected int fields shared between these steps.
 */
package altalix.basicshapeui;

import java.util.Enumeration;

import matti.gui.Border;
import matti.gui.GuiFont;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.Toolbar;
import matti.gui.buttons.ButtonListener;
import matti.gui.buttons.ButtonSource;
import matti.gui.scroll.ScrollBar;
import matti.gui.widgets.WorkspacePanel;

/**
 * Applet with a shape palette, a toolbar and a workspace laid out in one column.
 */
abstract public class BasicShapeApplet extends MApplet implements ButtonListener {

  /**
   * π/12, fifteen degrees expressed in radians.
   */
  public static final double FIFTEEN_DEGREES = .2617993877991494;

  /**
   * The layout steps read the inherited width and height fields rather than these literals.
   */
  public BasicShapeApplet( ) {
    setSize( 600, 435 );
  }

  /**
   * Nothing in this class assigns it; whatever it holds when initialize reaches its last three
   * calls is handed to the workspace, the palette and setMainCanvas.
   */
  public AltaLix canvas = null;

  public void buttonPressed( ButtonSource event ) { }

  public void buttonReleased( ButtonSource event ) { }

  public WorkspacePanel getWorkspace( ) { return workspace; }

  public Toolbar getToolbar( ) { return toolbar; }

  public ShapeRegistry getShapes( ) { return shapes; }

  public ShapePalette getPalette( ) { return palette; }

  public AltaLix getCanvas( ) { return canvas; }

  /**
   * Order matters: layoutPalette needs the registry filled by defineShapes, layoutToolbar reads
   * the palette's position and size, layoutWorkspace starts below the toolbar, and layoutInfo sits
   * right of the palette column.
   */
  protected void initialize( ) {

    margin = 5;
    verticalGap = 2;
    horizontalGap = 2;
    padding = 2;
    spacing = 5;
    font = new GuiFont( 12 );

    paletteRows = 4;
    buttonColumns = 4;

    try {
      defineShapes();

      layoutPalette();
      layoutToolbar();
      layoutWorkspace();
      layoutInfo( );

    } catch ( Throwable x ) {
      // A failure is printed and not rethrown, so the remaining layout steps are skipped but
      // initialize still goes on to the canvas calls below.
      System.out.println( "exception: " + x.getMessage( ) );
      x.printStackTrace( );
    }

    workspace.setCanvas( canvas );
    palette.attachCanvas( canvas );

    setMainCanvas( canvas );
  }

  /**
   * Subclasses define all shapes here and put them into <code>shapes</code>;
   * the palette is laid out based on the number of shapes.
   */
  abstract protected void defineShapes( );

  /**
   * Computes numbers only; no Toolbar object is made here, so getToolbar keeps returning whatever
   * toolbar already holds.
   */
  protected void layoutToolbar( ) {
    inset = 0;
    leftInset = inset;
    rightInset = inset;
    buttonSize = 25;
    panelWidth = paletteWidth;
    rowGap = verticalGap;
    columnGap = horizontalGap;
    centerX = (int)Math.round( (panelWidth - rowGap) / 2.0 );
    marginLeft = margin;
    // startX serves as the vertical offset here; it equals margin, so the block starts at 5 +
    // paletteHeight + 5.
    topEdge = startX + paletteHeight + spacing;
    totalWidth = panelWidth + 2 * inset;
    // Four buttons stacked with three gaps: 4 × 25 + 3 × 2 + 2 × 0 = 106 pixels.
    toolbarHeight = buttonColumns * buttonSize +
                             columnGap * (buttonColumns - 1) + 2 * inset;
  }

  /**
   * rows only sizes the cells; the panel is told the column count alone.
   */
  protected void layoutWorkspace( ) {
    /*
       The workspace sits below the toolbar, in the palette's column.
     */
    columns = 2;
    rows = 3;
    workspaceX = margin;
    workspaceY = topEdge + toolbarHeight + spacing;
    availableWidth = paletteWidth;
    availableHeight = height - (workspaceY + margin);

    /*
       Square cells that fit the area left after gaps, padding and border.
     */
    gridCellWidth =
      Math.round( (float)(availableWidth
        - (columns - 1) * horizontalGap
        - 2 * padding
        - Border.STANDARD.left( )
        - Border.STANDARD.right( ))
        / columns );

    // The float cast makes the division fractional before rounding, so 119 / 3 = 39.67 gives 40
    // rather than 39.
    gridCellHeight =
      Math.round( (float)(availableHeight
        - (rows - 1) * verticalGap
        - 2 * padding
        - Border.STANDARD.top( )
        - Border.STANDARD.bottom( ))
        / rows );

    // Both sizes take the smaller value so square cells fit both ways: 50 wide and 40 high give 40
    // by 40.
    gridCellWidth = gridCellHeight = Math.min( gridCellWidth, gridCellHeight );

    workspace = new WorkspacePanel( this, shapeStyles );
    workspace.setBounds( workspaceX, workspaceY,
                 availableWidth, availableHeight );
    workspace.setCellSize( gridCellWidth, gridCellHeight );
    workspace.setColumns( columns );
    workspace.setBorderStyle( Border.STANDARD );
    workspace.setSpacing( verticalGap, horizontalGap );
    workspace.setInsets( padding, padding );
  }

  /**
   * One column of 45-pixel cells, four rows tall; shapes beyond the fourth row need a scrollbar.
   */
  protected void layoutPalette( ) {
    /*
       Go for square cells.
     */
    cellWidth = 45;
    cellHeight = 45;

    shapeCount = shapes.size( );

    innerPadding = padding;

    startX = margin;
    startY = margin;

    paletteWidth = cellWidth + 2 * innerPadding
                      + Border.STANDARD.left( )
                      + Border.STANDARD.right( );
    // Four cells, three gaps and padding: 4 × 45 + 3 × 2 + 2 × 2 = 190, plus the top and bottom
    // border.
    paletteHeight = cellHeight * paletteRows
                      + horizontalGap * (paletteRows - 1)
                      + 2 * innerPadding
                      + Border.STANDARD.top( )
                      + Border.STANDARD.bottom( );

    palette = new ShapePalette( this, shapes );

    // see if we'll need any additional space for a scrollbar
    int requiredHeight =
              cellHeight * shapeCount + horizontalGap * (shapeCount - 1)
                            + 2 * innerPadding
                            + Border.STANDARD.top( )
                            + Border.STANDARD.bottom( );

    // True exactly when shapeCount exceeds paletteRows: six shapes need 6 × 45 + 5 × 2 + 4 = 284
    // against 190 (same borders), so the width grows by the scrollbar's thickness; an empty
    // registry gives 2 and no scrollbar.
    if ( paletteHeight < requiredHeight )
      paletteWidth += ScrollBar.thickness();

    palette.setBounds( startX, startY, paletteWidth, paletteHeight );

    // The scrollable content spans every shape while the visible bounds keep the four-row height.
    palette.setContentSize( paletteWidth, requiredHeight );
    palette.setBorderStyle( Border.STANDARD );
    palette.setCellSize( cellWidth, cellHeight );
    palette.setSpacing( verticalGap, horizontalGap );
    palette.setInsets( innerPadding, innerPadding );

    /*
       Load the palette.
     */
    for ( Enumeration e = shapes.getShapes( ); e.hasMoreElements( ); ) {
      // Shapes arrive in the registry Hashtable's enumeration order, not the order defineShapes
      // added them.
      palette.addShape( (ShapeItem)e.nextElement( ) );
    }
  }

  /**
   * Spans the full height inside the margins, from one spacing right of the palette column to the
   * right margin.
   */
  protected void layoutInfo( ) {
    infoX = startX + paletteWidth + spacing;
    infoY = margin;
    infoHeight = height - 2 * margin;
    infoWidth = width - (infoX + margin);
  }

  /**
   * Named shapes shown in the palette.
   */
  protected ShapeRegistry shapes = null;

  protected ShapePalette palette = null;
  protected Toolbar toolbar = null;
  protected WorkspacePanel workspace = null;

  /**
   * Colours handed to the workspace panel.
   */
  protected MColor[] shapeStyles =
    { MColor.FIRST_SHAPE, MColor.SECOND_SHAPE, MColor.THIRD_SHAPE,
      MColor.FOURTH_SHAPE, MColor.FIFTH_SHAPE, MColor.SIXTH_SHAPE };

  protected int margin;
  protected int verticalGap;
  protected int horizontalGap;
  protected int padding;
  protected int extraSpacing;
  protected int spacing;
  protected GuiFont font;

  protected int cellWidth;
  protected int cellHeight;
  protected int shapeCount;
  protected int innerPadding;
  protected int startX;
  protected int startY;
  protected int paletteWidth;
  protected int paletteHeight;
  protected int paletteRows;
  protected int inset;
  protected int leftInset;
  protected int rightInset;
  protected int buttonColumns;
  protected int buttonSize;
  protected int panelWidth;
  protected int rowGap;
  protected int columnGap;
  protected int centerX;
  protected int marginLeft;
  protected int topEdge;
  protected int totalWidth;
  protected int toolbarHeight;
  protected int columns;
  protected int rows;
  protected int workspaceX;
  protected int workspaceY;
  protected int availableWidth;
  protected int availableHeight;
  protected int gridCellWidth;
  protected int gridCellHeight;
  protected int infoX;
  protected int infoY;
  protected int infoHeight;
  protected int infoWidth;

}

/* BasicShapeApplet */
