package dalriren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class maintains the game board structure (including the play actions on the game
 * within the board). It also maintains a display of the boards and progress.
 * It is of course directly related to the other internal classes.<p>
 * 
 * Two Paintbot control instances are passed to the simulator. The
 * simulation randomly assigns the two robots colors (Paintbot 1 may
 * be red or blue). This is to prevent a robot from favoring red or
 * blue.
 */
public class PaintbotSimulation extends JFrame {

	/**
	 * If set to true use random fog in the scans. Otherwise use no fog.
	 */
	private static final boolean USE_FOG = false;
	private Paintbot robot1;

	private Paintbot robot2;  // note, positions might not match, one of these will be blue, the other red

	private Paintbot blue_robot;
	private Paintbot red_robot;

	/**
	 * A random number generator. It may be seeded for repeatibility,
	 * but just calls to nextInt. nextDouble and nextInt(n) should 
	 * be made to produce positions and randomization that should
	 * be robot independent. Paintbot control code should not access
	 * the rndgen.
	 */
	private Random rndgen;
	
	/**
	 * A seed for the random number generator.
	 */
	private int seed;
	
	/**
	 * If true, show the simulation in the GUI. That is, animate it.
	 * Otherwise, the system is in batch mode and the GUI is not
	 * enabled.
	 */
	private boolean showAnimation;

	// game board
	private InternalBoardSquare[][] gameboard;

	// fake sensor scan square we use for board boundaries - use this for any scan on a location off the board
	private SensorScan wallsquare;


	// short range scan of Red/blue robot around itself - updated each turn
	private JButton[][] blueshort;
	private JButton[][] redshort;


	// GUI Stuff

	private JPanel jContentPane = null;

	private JButton reset_button; private JButton step_button;

	private JButton run_button;

	private JButton stop_button;

	private JLabel turncount_label; private JLabel bluecount_label; 
	private JLabel redcount_label; private JLabel bluename_label; 
	private JLabel redname_label; private JLabel blueicon_label; 
	private JLabel redicon_label; private JLabel blueprogress_label; private JLabel redprogress_label;
	private JSlider animationSpeed_slider;
	private JSlider firingSpeed_slider;
	private JRadioButton randomize_radio;
	private JRadioButton replay_radio;
	private JRadioButton useSeed_radio;
	private JTextField seed_textfield;

	private ImageIcon[] redroboticon;
	private ImageIcon[] blueroboticon;
	private ImageIcon[] foggedredroboticon;
	private ImageIcon[] foggedblueroboticon;

	private ImageIcon blueblob,redblob,purpleblob,flamebot,foggedflamebot,foggedblock; 

	private ImageIcon block;
	private JComboBox rselect1; 
	private JComboBox rselect2; 

	// game state
	private int turncount; 
	private boolean gameover; 
	private boolean redwins, bluewins;
	private int redcount, bluecount;
	private boolean bluepriorlongrangerequest, redpriorlongrangerequest;

	/**
	 * This is the array on which scans are performed and later assigned
	 * to Red or Blue depending on their processing.
	 */
	private SensorScan[][] longrangescan;

	/**
	 * If positive, the time interval in milliseconds between redraws of the
	 * simulation animation. Defaults to 40 (25 frames per second);
	 */
	private volatile long frameInterval = 40;
	
	/**
	 * If positive, the time interval in milliseconds between redraws of the
	 * paint blobs in the simulation animation. Defaults to 30.
	 */
	private volatile long paintFireFrameInterval = 30;
	
	/**
	 * Flag for paint blob firing animation.
	 */
	private volatile boolean animateFire;
	
	
	/**
	 * When set to true, the animation loop stops.
	 */
	private volatile boolean stopflag;

	// constants

	private static final int ANIMATION_MIN = 0;
	private static final int ANIMATION_MAX = 500;
	private static final int ANIMATION_INITIAL = 0;

	private static final int FIRING_MIN = 0;
	private static final int FIRING_MAX = 500;
	private static final int FIRING_INITIAL = 0;
	
	/**
	 * Maximum number of paint blobs carried by a Paintbot,
	 * not including blobs already deployed
	 */
	public static final int MAX_PAINTBLOBS = 30;
	
	/**
	 * Maximum number of long range scans
	 */
	public static final int MAX_LONGRANGE_SCANS = 30;
	
	/**
	 * Board Width
	 */
	public static final int BOARD_WIDTH = 15;
	/**
	 * Board Height
	 */
	public static final int BOARD_HEIGHT = 15;
	/**
	 * Maximum Game Length
	 */
	public static final int GAME_LENGTH = 300;
	/**
	 * Length of Dirty Paint period
	 */
	public static final int DIRTY_PAINT_LENGTH = 20;


	/**
	 * This is the default constructor
	 * @param pc1 Array of Paintbot Controls for the first drop box. If null, there are no 
	 * choices in it
	 * @param pc2 Array of Paintbot Controls for the second drop box. If null, there are no 
	 * choices in it
	 */
	public PaintbotSimulation(PaintbotControl[] pc1, PaintbotControl[] pc2) {
		super();
		//0,0 is upper left corner, row increasing down, col increasing to the right
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		gameboard = new InternalBoardSquare[BOARD_WIDTH][BOARD_HEIGHT];
		for (int i = 0; i < BOARD_WIDTH; i++) {
			for (int j = 0; j < BOARD_HEIGHT; j++) {
				gameboard[i][j] = new InternalBoardSquare(i, j);
			}
		}
		wallsquare = new SensorScan(SquareType.WALL, Color.BLACK, false, false,0 );
		redshort = new JButton[LocalScan.SCAN_SIZE][LocalScan.SCAN_SIZE];
		blueshort = new JButton[LocalScan.SCAN_SIZE][LocalScan.SCAN_SIZE]; 
		for (int i = 0; i < LocalScan.SCAN_SIZE; i++) {
			for (int j = 0; j < LocalScan.SCAN_SIZE; j++ ) {
				redshort[i][j] = new JButton();
				blueshort[i][j] = new JButton();
			}
		}


		longrangescan = new SensorScan[BOARD_WIDTH][BOARD_HEIGHT]; // only used by makeLongRangeScan


		rselect1 = new JComboBox();
		rselect2 = new JComboBox();

		if (pc1 != null){
			for (int i = 0; i < pc1.length; i++) {
				rselect1.addItem(new ControlWrapper(pc1[i]));
			}
			rselect1.setSelectedIndex(0); 
		}
		if (pc2 != null){
			for (int i = 0; i < pc2.length; i++) {
				rselect2.addItem(new ControlWrapper(pc2[i]));
			}
			rselect2.setSelectedIndex(0);
		}
		
		// The graphics and labels are built here because resetSimulation later writes to them.
		initializeGraphics();
	}

	/**
	 * Create an instance of the simulation starting it in graphics mode,
	 * offering only the built-in Paintbot controls.
	 */
	public static void createSimulation(){
		createSimulation(null);
	}

	/**
	 * Starts the simulation window offering the built-in Paintbot controls.
	 */
	public static void main(String[] args){
		createSimulation();
	}

	/**
	 * Create an instance of the simulation starting it in graphics mode.
	 * @param pcarr an additional list of controls the user wants added
	 * 	to the available Paintbot controls. This is useful if you have
	 *  multiple Dalriren created in the same file. Can be null.
	 */
	public static void createSimulation(PaintbotControl[] pcarr){
		createSimulation(pcarr,null);
	}
	
	/**
	 * This method is called from within the long range scan object. In graphics mode this
	 * code adds the request to disable the long range scan to the swing event thread, as it is
	 * changing the simulation state; in batch mode it is made at once on the game's thread.
	 * @param isRed whether the request was done by a red paintbot. If false, it's blue
	 */
	public void reportLongRangeAccess(boolean isRed) {
		// In graphics mode the change to the robot's long range state is deferred to the Swing
		// event thread, so it is made in step with the rest of the simulation state.
		Runnable r = new Runnable(){
			@Override
			public void run() {
				if(isRed) {
					red_robot.longRangePerformed();
				} else {
					blue_robot.longRangePerformed();
				}
			}
		};
		
		if(showAnimation) {
			SwingUtilities.invokeLater(r);
		} else {
			r.run();
		}
	}
	
	/**
	 * Create an instance of the simulation starting it in graphics mode.
	 * In addition to the given controls, the drop boxes in the GUI
	 * offer the built-in Paintbot controls.
	 *  @param pcarr an additional list of controls the user wants added
	 * 	to the available Paintbot controls that will show up in the first drop box. Can be null.
	 *  @param pcarr2 an additional list of controls the user wants added
	 * 	to the available Paintbot controls that will show up in the second drop box. Can be null.
	 */
	public static void createSimulation(PaintbotControl[] pcarr,PaintbotControl[] pcarr2){
		if(pcarr == null){
			pcarr = new PaintbotControl[0];
		}
		// Seven built-in controls are always appended after the caller's controls. When the caller
		// passes any controls, index 0, which the constructor selects, is the caller's first one.
		PaintbotControl[] pcarrplus = new PaintbotControl[pcarr.length + 7];
		for(int i = 0; i < pcarr.length; i++){
			pcarrplus[i] = pcarr[i];
		}
		pcarrplus[pcarr.length] = new CS227Paintbot1();
		pcarrplus[pcarr.length+ 1] = new CS227Paintbot2();
		pcarrplus[pcarr.length+ 2] = new CS227Paintbot3();
		pcarrplus[pcarr.length+ 3] = new CS227Paintbot4();
		pcarrplus[pcarr.length+ 4] = new CS227Paintbot5();
		pcarrplus[pcarr.length+ 5] = new CS227Paintbot6();
		pcarrplus[pcarr.length+ 6] = new CS227Paintbot7();
		
		if(pcarr2 == null){
			pcarr2 = new PaintbotControl[0];
		}
		
		PaintbotControl[] pcarrplus2 = new PaintbotControl[pcarr2.length + 7];
		for(int i = 0; i < pcarr2.length; i++){
			pcarrplus2[i] = pcarr2[i];
		}
		pcarrplus2[pcarr2.length] = new CS227Paintbot1();
		pcarrplus2[pcarr2.length + 1] = new CS227Paintbot2();
		pcarrplus2[pcarr2.length + 2] = new CS227Paintbot3();
		pcarrplus2[pcarr2.length + 3] = new CS227Paintbot4();
		pcarrplus2[pcarr2.length + 4] = new CS227Paintbot5();
		pcarrplus2[pcarr2.length + 5] = new CS227Paintbot6();
		pcarrplus2[pcarr2.length + 6] = new CS227Paintbot7();
		
		PaintbotSimulation sim = new PaintbotSimulation(pcarrplus,pcarrplus2);
		sim.showAnimation = true;
		sim.resetSimulation(true, 0);
		sim.setVisible(true);
	}

	/**
	 * This code allows you to create Paintbot games inside your own testing harness,
	 * running the simulation in batch mode with a randomly selected seed.
	 * @param pc0 first Paintbot control to pass to the game. Will be randomly assigned
	 * to red or blue.
	 * @param pc1 second Paintbot to pass to the game. Will be randomly assigned
	 * to red or blue.
	 * @return the BatchResult of placing the two robots in battle
	 */
	public BatchResult batchSimulate(PaintbotControl pc0,PaintbotControl pc1){
		// A fresh seed is drawn per game. It is returned in the result so the game can be rerun
		// through the seeded overload.
		return batchSimulate(pc0, pc1, new Random().nextInt());
	}
	
	/**
	 * This code allows you to create Paintbot games inside your own testing harness.
	 * @param pc0 first Paintbot control to pass to the game. Will be randomly assigned
	 * to red or blue.
	 * @param pc1 second Paintbot to pass to the game. Will be randomly assigned
	 * to red or blue.
	 * @param seedParam the seed to use for this run.  Use the same seed to
	 * recreate the original board setup.
	 * @return the BatchResult of placing the two robots in battle
	 */
	public BatchResult batchSimulate(PaintbotControl pc0,PaintbotControl pc1, int seedParam){
		//showAnimation param tells various functions whether to call the GUI
		//stuff like repaint. It needs to be false for batch mode
		showAnimation = false;
		
		robot1 = new Paintbot(pc0);
		robot2 = new Paintbot(pc1);
		
		//the false causes it to not use the GUI to fill in robot params
		resetSimulation(false,seedParam);
		
		//as the name implies, we do this in a loop
		while(!gameover){	
			step();
		}
		
		BatchResult result = new BatchResult();
		result.paintbot[0] = pc0;
		result.paintbot[1] = pc1;
		// The colour is found by comparing control identity. If pc0 and pc1 are the same instance,
		// both entries end up recorded at index 0.
		int redIndex = red_robot.getControl() == pc0 ? 0 : 1;
		int blueIndex = 1 - redIndex;
		result.color[redIndex] = Color.RED;
		result.color[blueIndex] = Color.BLUE;
		
		result.count[redIndex] = redcount;
		result.count[blueIndex] = bluecount;
		
		result.crashed[redIndex] = red_robot.crashed();
		result.crashed[blueIndex] = blue_robot.crashed();
		
		result.won[redIndex] = redwins;
		result.won[blueIndex] = bluewins;
		
		result.totalMoves = turncount;
		result.seed = seedParam;
		
		return result;
	}
	
	/**
	 * Resets the game state and the board. In interactive mode, the robots and the
	 * seed are picked up from the GUI; otherwise the given seed is used.
	 */
	public void resetSimulation(boolean interactive, int prgSeed){
		
		if(interactive){
			// pick up any changes in GUI from last run
			robot1 = new Paintbot(((ControlWrapper) rselect1.getSelectedItem()).pctl);
			robot2 = new Paintbot(((ControlWrapper) rselect2.getSelectedItem()).pctl);
			// An interactive reset sets stopflag, so an AnimationThread still running ends its
			// loop. A batch reset clears the flag instead.
			stopflag = true;
		} else {
			stopflag = false;
		}
		
		turncount = 0;
		gameover = false;
		redwins = false;
		bluewins = false;
		redcount = 0;
		bluecount = 0;
		bluepriorlongrangerequest = false;
		redpriorlongrangerequest = false; 


		if(interactive){
			//replay keeps the seed of the last run
			if(replay_radio.isSelected()){
				seed_textfield.setText(String.valueOf(seed));
			} else if(useSeed_radio.isSelected()){
				String seedText = seed_textfield.getText().trim();
				try {
					seed = Integer.parseInt(seedText);
				} catch(NumberFormatException e){
					// Text that is not an integer is hashed, so any text the user enters works as
					// a repeatable seed.
					seed = seedText.hashCode();
				}
			}  else {
				//use a fresh random seed
				seed = new Random().nextInt();
				seed_textfield.setText(String.valueOf(seed));
			}
		} else {
			//for batch processing, the caller passes in the seed for each game
			seed = prgSeed;
		}

		rndgen = new Random(seed);
		
		for (int i = 0; i < BOARD_WIDTH; i++) {
			for (int j = 0; j < BOARD_HEIGHT; j++) {
				gameboard[i][j].resetSquare();
			}
		}

		//load up graphics
		redroboticon = new ImageIcon[4];    
		URL url = getClass().getResource("images/redrobotdir1.gif");
		redroboticon[1] = new ImageIcon(url);

		blueroboticon = new ImageIcon[4];    
		url = getClass().getResource("images/bluerobotdir1.gif");
		blueroboticon[1] = new ImageIcon(url);

		//randomly assign colors BLUE and RED to Paintbot1 and Paintbot2
		if(rndgen.nextDouble() < .5){
			blue_robot = robot1;
			red_robot = robot2;
			robot1.reset(Color.BLUE,seed);
			robot2.reset(Color.RED,seed);
		} else {
			blue_robot = robot2;
			red_robot = robot1;
			robot1.reset(Color.RED,seed);
			robot2.reset(Color.BLUE,seed);
		}
		
		//if the control provides an image, use it
		if(red_robot.getControl().getRightImage() != null){
			redroboticon[1] = red_robot.getControl().getRightImage();
		}
		if(blue_robot.getControl().getRightImage() != null){
			blueroboticon[1] = blue_robot.getControl().getRightImage();
		}
		redicon_label.setIcon(redroboticon[1]);
		blueicon_label.setIcon(blueroboticon[1]);

		// The icon slots follow the direction numbering. Slot 1 is the loaded image, facing right.
		// Slot 3 is its mirror, facing left. Slot 2 is rotated to face down. Slot 0 is that image
		// flipped to face up.
		redroboticon[3] = flipHorizontal(redroboticon[1]);
		redroboticon[2] = rotateRight(redroboticon[1]);
		redroboticon[0] = flipVertical(redroboticon[2]);

		blueroboticon[3] = flipHorizontal(blueroboticon[1]);
		blueroboticon[2] = rotateRight(blueroboticon[1]);
		blueroboticon[0] = flipVertical(blueroboticon[2]);

		for(int i=0;i<4;++i)
			foggedredroboticon[i] = fog(redroboticon[i]);

		for(int i=0;i<4;++i)
			foggedblueroboticon[i] = fog(blueroboticon[i]);

		// create a random number of rock groups based on the seed provided
		int numb_rock_groups = rndgen.nextInt(3) + 3;  // between 3 and 5 rock groups
		for (int i = 0; i < numb_rock_groups; i++) {
			// nextInt(10) + 2 gives 2..11. The group extends at most two squares further, so
			// indices stay within 2..13 on the 15-square board. For example, ry = 11 puts the
			// furthest optional rock at row 13. Groups may overlap.
			int ry = rndgen.nextInt(BOARD_WIDTH-5) + 2;      // y positon of rock group
			int rx = rndgen.nextInt(BOARD_HEIGHT-5) + 2;       // x position of rock group
			gameboard[ry][rx].addRock();
			gameboard[ry][rx + 1].addRock();
			gameboard[ry + 1][rx].addRock();
			gameboard[ry + 1][rx + 1].addRock();

			// Each of the two extra rocks is added with even odds, so a group has 4 to 6 rocks.
			if (rndgen.nextInt(2) == 1) gameboard[ry + 2][rx + 1].addRock();
			if (rndgen.nextInt(2) == 1) gameboard[ry + 1][rx + 2].addRock();
		}

		// randomly place both robots
		int y = rndgen.nextInt(BOARD_WIDTH);                     // y
		int x = rndgen.nextInt(BOARD_HEIGHT);                    // x

		// The position is redrawn until the square holds no rock and no robot. Red is placed
		// before blue's position is drawn, so the two robots never start on the same square.
		while (badPosition(y, x)) {
			y = rndgen.nextInt(BOARD_WIDTH);
			x = rndgen.nextInt(BOARD_HEIGHT);
		}
		// Directions are 0 up, 1 right, 2 down and 3 left. They index the icon arrays and the
		// switch statements in makeMove, paintFire and makeShortRangeScan.
		red_robot.setDirection(rndgen.nextInt(4));
		red_robot.setRow(y);
		red_robot.setCol(x);
		gameboard[y][x].setRedRobot(red_robot);

		y = rndgen.nextInt(BOARD_WIDTH);                     // y
		x = rndgen.nextInt(BOARD_HEIGHT);                    // x
		while (badPosition(y, x)) {
			y = rndgen.nextInt(BOARD_WIDTH);
			x = rndgen.nextInt(BOARD_HEIGHT);
		}
		blue_robot.setDirection(rndgen.nextInt(4));
		blue_robot.setRow(y);
		blue_robot.setCol(x);
		gameboard[y][x].setBlueRobot(blue_robot);		

		redname_label.setBackground(redprogress_label.getBackground());
		bluename_label.setBackground(blueprogress_label.getBackground());

		redname_label.setForeground(Color.RED);
		bluename_label.setForeground(Color.BLUE);
		
		bluename_label.setText(blue_robot.getControl().getRobotName() + "  (blue)");
		bluecount_label.setText("0");
		redname_label.setText(red_robot.getControl().getRobotName() + "  (red)");
		redcount_label.setText("0");
		SensorScan[][] b1 = makeShortRangeScan(red_robot);
		SensorScan[][] b2 = makeShortRangeScan(blue_robot);
		refreshShortRangeRed(b1);
		refreshShortRangeBlue(b2);

		stop_button.setEnabled(false);
		run_button.setEnabled(true);
		step_button.setEnabled(true);
		
		refreshAll();

		if(interactive){
			// The board is redrawn immediately instead of waiting for the next paint pass.
			update(getGraphics());     // force a repaint
			setVisible(true);
		}
	}

	private void refreshShortRangeRed(SensorScan[][] b) {
		for (int i = 0; i < LocalScan.SCAN_SIZE; i++) {
			for (int j = 0; j < LocalScan.SCAN_SIZE; j++) {
				updateShortRangeSensorSquare(redshort[i][j], b[i][j]);
			}
		}
	}

	private void refreshShortRangeBlue(SensorScan[][] b) {
		for (int i = 0; i < LocalScan.SCAN_SIZE; i++) {
			for (int j = 0; j < LocalScan.SCAN_SIZE; j++) {
				updateShortRangeSensorSquare(blueshort[i][j], b[i][j]);
			}
		}		
	}
	private void updateShortRangeSensorSquare(JButton b, SensorScan s) {

		//first remove any robot that may be on the square
		b.setIcon(null);
		b.setBackground(Color.WHITE);

		// then check for rock, robot on the square
		switch (s.getSquareType()) {
		case NORMAL:
			b.setBackground(s.getSquareColor());
			break;
		case ROCK:
			b.setIcon(block);
			break;
		case FOG:
			// fogged squares show a lighter shade of their color
			if(s.getSquareColor() == Color.WHITE){
				b.setBackground(Color.LIGHT_GRAY);
			} else if(s.getSquareColor() == Color.RED){
				b.setBackground(Color.PINK);
			} else {
				b.setBackground(Color.CYAN);
			}
			break;
			
		case WALL:
			b.setBackground(Color.BLACK);
			break;
		case FOGROCK:
			b.setIcon(foggedblock);
			break;
		}
		

		// A robot icon replaces the square's icon, including a rock icon. Blue is checked before
		// red.
		if(s.blueRobotPresent()){
			// if fog present, put foggy icon, not the normal one
			if (s.getSquareType() == SquareType.FOG) {
				b.setIcon(foggedblueroboticon[s.robotDirection().ordinal()]);
			} else {
				b.setIcon(blueroboticon[s.robotDirection().ordinal()]);
			}
		} else if(s.redRobotPresent()){
			// if fog present, put foggy icon, not the normal one
			if (s.getSquareType() == SquareType.FOG) {                 
				b.setIcon(foggedredroboticon[s.robotDirection().ordinal()]);
			} else {
				b.setIcon(redroboticon[s.robotDirection().ordinal()]);
			}                        
		}
		
		if(showAnimation && b.getGraphics() != null) b.update(b.getGraphics());

	}

	private boolean badPosition(int y, int x) {
		// check if you can place a robot at the specified position - cannot be on a rock square or on another robot
		if (gameboard[y][x].blueRobotPresent()
				|| gameboard[y][x].redRobotPresent()
				|| gameboard[y][x].rockPresent()
				)
			return true;
		else
			return false;

	}

	private void initializeGraphics() {

		// load up the icons
		redroboticon = new ImageIcon[4];    
		URL url = getClass().getResource("images/redrobotdir1.gif");
		redroboticon[1] = new ImageIcon(url);

		blueroboticon = new ImageIcon[4];    
		url = getClass().getResource("images/bluerobotdir1.gif");
		blueroboticon[1] = new ImageIcon(url);

		redroboticon[3] = flipHorizontal(redroboticon[1]);
		redroboticon[2] = rotateRight(redroboticon[1]);
		redroboticon[0] = flipVertical(redroboticon[2]);

		blueroboticon[3] = flipHorizontal(blueroboticon[1]);
		blueroboticon[2] = rotateRight(blueroboticon[1]);
		blueroboticon[0] = flipVertical(blueroboticon[2]);

		foggedredroboticon = new ImageIcon[4];
		for(int i=0;i<4;++i)
			foggedredroboticon[i] = fog(redroboticon[i]);

		foggedblueroboticon = new ImageIcon[4];
		for(int i=0;i<4;++i)
			foggedblueroboticon[i] = fog(blueroboticon[i]);

		
		url = getClass().getResource("images/rocks.gif");
		block = new ImageIcon(url);
		
		url = getClass().getResource("images/blueblob.gif");
		blueblob = new ImageIcon(url);
		
		url = getClass().getResource("images/redblob.gif");
		redblob = new ImageIcon(url);
		
		url = getClass().getResource("images/purpleblob.gif");
		purpleblob = new ImageIcon(url);

		url = getClass().getResource("images/flamebot.gif");
		flamebot = new ImageIcon(url);
		foggedflamebot = fog(flamebot);

		foggedblock = fog(block);

		JPanel panel = getJContentPane();
		panel.setPreferredSize(new Dimension(1280,1024));
		JScrollPane scroller = new JScrollPane(panel);
		setContentPane(scroller);
		setSize(1024,768);
		
		if(showAnimation) update(getGraphics());
		
	}

	// return a fogged version of a square
	private ImageIcon fog(ImageIcon im) {
		Image source = im.getImage();
		Image destination = null;
		int imageWidth = source.getWidth(this);
		int imageHeight = source.getHeight(this);
		int[] pixelarray = new int[imageWidth * imageHeight];
		PixelGrabber pg = new PixelGrabber(source, 0, 0, imageWidth, imageHeight, pixelarray, 0, imageWidth);    
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
			System.err.println("interrupted waiting for pixels!");
		}

		// darken the image and make it opaque
		for(int i=0;i<imageHeight;++i) {
			for(int j=0;j<imageWidth;++j) {
				// Each channel is scaled to 60 percent and alpha is forced to 255. For example, a
				// red channel of 200 becomes 120.
				int pixel = pixelarray[i*imageHeight + j];
				int alpha = (pixel >> 24) & 0xff;
				int red = (pixel >> 16) & 0xff;
				int green = (pixel >> 8) & 0xff;
				int blue = pixel & 0xff;
				red = 6*red/10; blue = 6*blue/10; green = 6*green/10;
				pixelarray[i*imageHeight+j] = ((255 << 24) | (red << 16) | (green << 8) | blue); 
			}
		}

		destination = createImage(new MemoryImageSource(imageWidth, imageHeight, pixelarray, 0, imageWidth));
		return new ImageIcon(destination);
	}

	// flip image horizontally
	private ImageIcon flipHorizontal(ImageIcon im) {
		Image source = im.getImage();
		Image destination = null;
		int imageWidth = source.getWidth(this);
		int imageHeight = source.getHeight(this);
		int[] pixelarray = new int[imageWidth * imageHeight];
		int[] npixelarray = new int[imageWidth * imageHeight];
		PixelGrabber pg = new PixelGrabber(source, 0, 0, imageWidth, imageHeight, pixelarray, 0, imageWidth);    
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
			System.err.println("interrupted waiting for pixels!");
		}

		// flip the image horizontally
		for(int i=0;i<imageHeight;++i) {
			for(int j=0;j<imageWidth;++j) {
				npixelarray[i*imageHeight + j] = pixelarray[i*imageHeight + imageWidth-1-j];
			}
		}

		destination = createImage(new MemoryImageSource(imageWidth, imageHeight, npixelarray, 0, imageWidth));
		return new ImageIcon(destination);
	}

	// flip image vertically
	private ImageIcon flipVertical(ImageIcon im) {
		Image source = im.getImage();
		Image destination = null;
		int imageWidth = source.getWidth(this);
		int imageHeight = source.getHeight(this);
		int[] pixelarray = new int[imageWidth * imageHeight];
		int[] npixelarray = new int[imageWidth * imageHeight];
		PixelGrabber pg = new PixelGrabber(source, 0, 0, imageWidth, imageHeight, pixelarray, 0, imageWidth);    
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
			System.err.println("interrupted waiting for pixels!");
		}

		// flip the image vertically
		for(int i=0;i<imageHeight;++i) {
			for(int j=0;j<imageWidth;++j) {
				npixelarray[i*imageHeight + j] = pixelarray[(imageHeight-1-i)*imageHeight + j];
			}
		}

		destination = createImage(new MemoryImageSource(imageWidth, imageHeight, npixelarray, 0, imageWidth));
		return new ImageIcon(destination);
	}

	// rotate image to the right
	private ImageIcon rotateRight(ImageIcon im) {
		Image source = im.getImage();
		Image destination = null;
		int imageWidth = source.getWidth(this);
		int imageHeight = source.getHeight(this);
		int[] pixelarray = new int[imageWidth * imageHeight];
		int[] npixelarray = new int[imageWidth * imageHeight];
		PixelGrabber pg = new PixelGrabber(source, 0, 0, imageWidth, imageHeight, pixelarray, 0, imageWidth);    
		try {   
			pg.grabPixels();
		} catch (InterruptedException e) {
			System.err.println("interrupted waiting for pixels!");
		}

		// rotate the image
		for(int i=0;i<imageHeight;++i) {
			for(int j=0;j<imageWidth;++j) {
				npixelarray[j*imageHeight + imageWidth-1-i] = pixelarray[i*imageHeight+j];
			}
		}

		destination = createImage(new MemoryImageSource(imageWidth, imageHeight, npixelarray, 0, imageWidth));
		return new ImageIcon(destination);
	}

	private JPanel getJContentPane() {
		// The panel is built once and reused on later calls.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);

			for (int i = 0; i < BOARD_WIDTH; i++) {
				for (int j = 0; j < BOARD_HEIGHT; j++) {
					gameboard[j][i].setBounds((i)*40, j*40, 40, 40);
					gameboard[j][i].setBackground(Color.WHITE);
					gameboard[j][i].setEnabled(true);

					jContentPane.add(gameboard[i][j]);
				}
			}

			for (int i = 0; i < LocalScan.SCAN_SIZE; i++) {
				for (int j = 0; j < LocalScan.SCAN_SIZE; j++) {
					redshort[j][i].setBounds(i*40+680,j*40, 40, 40);
					redshort[j][i].setBackground(Color.WHITE);
					redshort[j][i].setEnabled(true);

					blueshort[j][i].setBounds(i*40+680, j*40+250, 40, 40);
					blueshort[j][i].setBackground(Color.WHITE);
					blueshort[j][i].setEnabled(true);
					jContentPane.add(blueshort[i][j]);
					jContentPane.add(redshort[i][j]);
				}
			}

			jContentPane.add(getStepButton());
			jContentPane.add(getRunButton());
			jContentPane.add(getStopButton());
			jContentPane.add(getTurnCountLabel());
			jContentPane.add(getBlueCountLabel());
			jContentPane.add(getRedCountLabel()); 
			jContentPane.add(getBlueNameLabel());
			jContentPane.add(getRedNameLabel());
			jContentPane.add(getBlueIconLabel());
			jContentPane.add(getRedIconLabel());
			jContentPane.add(getBlueProgressLabel());
			jContentPane.add(getRedProgressLabel());
			jContentPane.add(getControlPane());
		}
		return jContentPane;
	} 
	/**
	 * Returns the JPanel containing the buttons and others for controlling the
	 * simulation.
	 * @return the control panel
	 */
	private JPanel getControlPane(){
		JPanel p = new JPanel();

		p.setBounds(900,0, 250, 1024);
		p.add(getResetButton());
		p.add(getRadioPanel());
		p.add(getrselect1());
		p.add(getrselect2());
		JLabel sliderLabel = new JLabel("Animation speed", JLabel.CENTER); 
		sliderLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel temp = new JPanel();
		temp.setLayout(new GridLayout(2,1));
		temp.add(sliderLabel);
		temp.add(getAnimationSlider());
		p.add(temp);
		
		JLabel firingSliderLabel = new JLabel("Firing speed", JLabel.CENTER); 
		sliderLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel temp2 = new JPanel();
		temp2.setLayout(new GridLayout(2,1));
		temp2.add(firingSliderLabel);
		temp2.add(getFiringRateSlider());
		p.add(temp2);
		
		return p;

	}

	private JPanel getRadioPanel(){
		ActionListener radioListener = new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				
				Object source = event.getSource();

				if(source == randomize_radio){
					seed_textfield.setText("");
					seed_textfield.setEnabled(false);
					seed_textfield.setBackground(Color.GRAY);
				} else if(source == replay_radio){
					seed_textfield.setEnabled(false);
					seed_textfield.setBackground(Color.GRAY);
				} else if(source == useSeed_radio){
					seed_textfield.setEnabled(true);
					seed_textfield.setBackground(Color.WHITE);
				} 
			}
		};
		
		randomize_radio = new JRadioButton("Randomize");
		replay_radio = new JRadioButton("Replay");
		useSeed_radio = new JRadioButton("Use seed");
		
		seed_textfield = new JTextField(20);
		
		ButtonGroup group = new ButtonGroup();
		group.add(randomize_radio);
		group.add(replay_radio);
		group.add(useSeed_radio);
		
		randomize_radio.addActionListener(radioListener);
		replay_radio.addActionListener(radioListener);
		useSeed_radio.addActionListener(radioListener);
	
		JPanel radioPanel = new JPanel(new GridLayout(0, 1));
		radioPanel.add(randomize_radio);
		radioPanel.add(replay_radio);
		radioPanel.add(useSeed_radio);
		radioPanel.add(seed_textfield);
		
		//make the default choice a random seed
		randomize_radio.setSelected(true);
		seed_textfield.setText("");
		seed_textfield.setEnabled(false);
		seed_textfield.setBackground(Color.GRAY);

		
		
		return radioPanel;
		
	}
	private JComboBox getrselect1() {
		return rselect1;		
	}
	private JComboBox getrselect2(){
		return rselect2;		
	}

	private JButton getResetButton() {
		if (reset_button == null) {
			reset_button = new JButton("Reset");
			reset_button.setFont(new Font("Calligraph421 BT", Font.BOLD,24));
			reset_button.addActionListener(
					new java.awt.event.ActionListener()
					{
						public void actionPerformed(java.awt.event.ActionEvent e) 
						{
							stop_button.setEnabled(false);
							run_button.setEnabled(true);
							step_button.setEnabled(true);
							resetSimulation(true, 0);
						}
					}					

					);
		}
		return reset_button;
	}

	private JButton getRunButton() {
		if (run_button == null) {
			run_button = new JButton("Run");
			run_button.setBounds(640, 480, 120, 52);
			run_button.setFont(new Font("Calligraph421 BT", Font.BOLD,24));
			run_button.addActionListener(

					new java.awt.event.ActionListener()
					{
						public void actionPerformed(java.awt.event.ActionEvent e) 
						{
							stop_button.setEnabled(true);
							run_button.setEnabled(false);
							step_button.setEnabled(false);
							finishSimulation();
						}
					}					

					);
		}
		return run_button;
	}

	private JButton getStopButton() {
		if (stop_button == null) {
			stop_button = new JButton("Stop");
			stop_button.setBounds(640, 540, 120, 52);
			stop_button.setFont(new Font("Calligraph421 BT", Font.BOLD,24));
			stop_button.addActionListener(

					new java.awt.event.ActionListener()
					{
						public void actionPerformed(java.awt.event.ActionEvent e) 
						{
							stopflag = true;
							stop_button.setEnabled(false);
							run_button.setEnabled(true);
							step_button.setEnabled(true);
						}
					}					

					);
		}
		return stop_button;
	}


	private JSlider getAnimationSlider() {
		animationSpeed_slider = new JSlider(JSlider.HORIZONTAL,
				ANIMATION_MIN, ANIMATION_MAX, ANIMATION_INITIAL);

		animationSpeed_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				// The slider range 0..500 is used directly as milliseconds. At the "Fast" end, 0,
				// there is no delay.
				frameInterval = animationSpeed_slider.getValue();
			}
		});
		//Label both ends of the slider.
		Hashtable labelTable = new Hashtable();
		labelTable.put( new Integer( ANIMATION_MIN ), new JLabel("Fast") );
		labelTable.put( new Integer( ANIMATION_MAX ), new JLabel("Slow") );
		animationSpeed_slider.setLabelTable( labelTable );
		animationSpeed_slider.setPaintLabels(true);

		return animationSpeed_slider;
	}
	
	/**
	 * Produces a JSlider to control the delay between the animation
	 * frames of paint blobs being fired.
	 * @return the slider
	 */
	private JSlider getFiringRateSlider() {
		firingSpeed_slider = new JSlider(JSlider.HORIZONTAL,
				FIRING_MIN, FIRING_MAX, FIRING_INITIAL);

		firingSpeed_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				// As with the animation slider, the value is the per-square blob delay in
				// milliseconds.
				paintFireFrameInterval = firingSpeed_slider.getValue();
			}
		});
		//Label both ends of the slider.
		Hashtable labelTable = new Hashtable();
		labelTable.put( new Integer( FIRING_MIN ), new JLabel("Fast") );
		labelTable.put( new Integer( FIRING_MAX ), new JLabel("Slow") );
		firingSpeed_slider.setLabelTable( labelTable );
		firingSpeed_slider.setPaintLabels(true);

		return firingSpeed_slider;
	}

	/**
	 * Runs the rest of the simulation in an animation thread now that the Run
	 * button was pressed. The Stop button can intervene.
	 */
	private void finishSimulation() {
		stopflag = false;
		new AnimationThread().start();
	}

	private JButton getStepButton() {
		step_button = new JButton("Step");
		step_button.setBounds(800, 480, 120, 52);
		step_button.setFont(new Font("Calligraph421 BT", Font.BOLD,24));
		step_button.addActionListener(

				new java.awt.event.ActionListener()
				{
					public void actionPerformed(java.awt.event.ActionEvent e) 
					{
						step();
					}
				}					

				);
		return step_button;
	}


	private JLabel getTurnCountLabel() {
		turncount_label = new JLabel();
		turncount_label.setBounds(800,540,250,52);
		turncount_label.setFont(new Font("Times",Font.BOLD,30));
		return turncount_label;
	}

	private JLabel getBlueIconLabel() {
		blueicon_label = new JLabel(blueroboticon[1]);
		blueicon_label.setBounds(10,600,40,40);
		return blueicon_label;
	}

	private class AnimationThread extends Thread {
		
		/**
		 * A Runner object that advances one step.
		 */
		private Runnable stepRunnable = new Runnable(){
			
			@Override
			public void run() {
				animateOneStep();
			}
		};
		
		/**
		 * Animates the simulation by repeatedly calling stepRunnable and sleeping
		 * up to frameInterval milliseconds.
		 */
		@Override
		public void run() {
			// stopflag is volatile, so a click on Stop or a reset ends the loop after the current
			// step.
			while(!stopflag){
				
				long start = System.currentTimeMillis();
				try {
					// invokeAndWait runs each step on the event thread and waits for it to finish,
					// so steps never overlap with GUI updates.
					SwingUtilities.invokeAndWait(stepRunnable);
					// The step's own duration counts toward the frame. For example, with a 40 ms
					// interval and a 15 ms step, the thread sleeps 25 ms. Zero or a negative
					// remainder means no sleep.
					long remaining = frameInterval - (System.currentTimeMillis() - start);
					if(remaining > 0){
						sleep(remaining);
					}
				} catch (InterruptedException e) {
					// do nothing
				} catch (InvocationTargetException e) {
					// do nothing
				}

			}
		}
	}
	
	private JLabel getBlueProgressLabel() {
		blueprogress_label = new ProgressLabel(Color.BLUE);
		blueprogress_label.setBounds(60,600,300,40);
		blueprogress_label.setFont(new Font("Times",Font.BOLD,30));
		return blueprogress_label;
	}   
	private JLabel getBlueCountLabel() {
		bluecount_label = new JLabel();
		bluecount_label.setBounds(400,600,100,52);
		bluecount_label.setFont(new Font("Times",Font.BOLD,30));
		return bluecount_label;
	}  
	private JLabel getBlueNameLabel() {
		bluename_label = new JLabel();
		bluename_label.setBounds(500,600,525,52);
		bluename_label.setFont(new Font("Times",Font.BOLD,30));
		return bluename_label;
	}   
	private JLabel getRedIconLabel() {
		redicon_label = new JLabel(redroboticon[1]);
		redicon_label.setBounds(10,650,40,40);
		return redicon_label;
	}
	private JLabel getRedProgressLabel() {
		redprogress_label = new ProgressLabel(Color.RED);
		redprogress_label.setBounds(60,650,300,40);
		redprogress_label.setFont(new Font("Times",Font.BOLD,30));
		return redprogress_label;
	}
	private JLabel getRedCountLabel() {
		redcount_label = new JLabel();
		redcount_label.setBounds(400,650,100,52);
		redcount_label.setFont(new Font("Times",Font.BOLD,30));
		return redcount_label;
	}
	private JLabel getRedNameLabel() {
		redname_label = new JLabel();
		redname_label.setBounds(500,650,525,52);
		redname_label.setFont(new Font("Times",Font.BOLD,30));
		return redname_label;
	}


	// refresh the entire display board
	private void refreshAll() {
		for (int i = 0; i < BOARD_WIDTH; i++) {
			for (int j = 0; j < BOARD_HEIGHT; j++) {
				refreshSquare(i,j);
			}
		}

		turncount_label.setText("Move #  0");

		String t = String.valueOf( computeCount(Color.RED));
		redcount_label.setText(t);
		t = String.valueOf(computeCount(Color.BLUE));
		bluecount_label.setText(t);
	}

	// calculate number of cells set to color c
	private int computeCount(Color c) 
	{
		int count = 0;
		for (int i = 0; i < BOARD_WIDTH; i++) {
			for (int j = 0; j < BOARD_HEIGHT; j++) {
				// Colours are compared by identity, so only the Color.RED and Color.BLUE constants
				// themselves are counted.
				if (gameboard[i][j].getSquareColor() == c) ++count;
			}
		}
		return count;  
	}
	/**
	 * This is given the coordinates of an individual square, and draws that in the display grid
	 * based on what is set in the board square.
	 * @param y  y coord
	 * @param x  x coord
	 */
	private void refreshSquare(int y, int x) {
		// first check for rock, robot on the square
		if (gameboard[y][x].rockPresent()) {
			// if fog present, put fogged block icon, not the normal one
			if (gameboard[y][x].fogPresent()) {                                         
				gameboard[y][x].setIcon(foggedblock);
			} else {
				gameboard[y][x].setIcon(block);
			}
		} else if(gameboard[y][x].blueRobotPresent()){
			if (gameboard[y][x].fogPresent()) {                 
				// A crashed robot is drawn as the flame icon in place of its direction icon.
				if(blue_robot.crashed()){
					gameboard[y][x].setIcon(foggedflamebot);
				} else {
					gameboard[y][x].setIcon(foggedblueroboticon[blue_robot.getDirection()]);
				}
			} else if(blue_robot.crashed()){
				gameboard[y][x].setIcon(flamebot);
			} else {
				gameboard[y][x].setIcon(blueroboticon[blue_robot.getDirection()]);
			}
		} else if(gameboard[y][x].redRobotPresent()){
			if (gameboard[y][x].fogPresent()) { 
				if(red_robot.crashed()){
					gameboard[y][x].setIcon(foggedflamebot);
				} else {
					gameboard[y][x].setIcon(foggedredroboticon[red_robot.getDirection()]);
				}
			} else if(red_robot.crashed()){
				gameboard[y][x].setIcon(flamebot);
			} else {
				gameboard[y][x].setIcon(redroboticon[red_robot.getDirection()]);
			}           

		} else if(gameboard[y][x].fogPresent()) {
			// put no icon
			gameboard[y][x].setIcon(null);
			// set color
			if (gameboard[y][x].getCurrentColor() == Color.BLUE) {
				gameboard[y][x].setBackground(Color.CYAN);
			} else if (gameboard[y][x].getCurrentColor() == Color.RED) {
				gameboard[y][x].setBackground(Color.PINK);
			} else {
				gameboard[y][x].setBackground(Color.LIGHT_GRAY);
			}
		} else {

			// put no icon
			gameboard[y][x].setIcon(null);
			// set color
			if (gameboard[y][x].getCurrentColor() == Color.BLUE) {
				gameboard[y][x].setBackground(Color.BLUE);
			} else if (gameboard[y][x].getCurrentColor() == Color.RED) {
				gameboard[y][x].setBackground(Color.RED);
			} else {
				gameboard[y][x].setBackground(Color.WHITE);
			}
			
		}
		
		if(gameboard[y][x].getGraphics() != null) gameboard[y][x].update(gameboard[y][x].getGraphics());

	}

	/**
	 * Only runs one step - in batch mode, the whole game is run in a loop around
	 * this method
	 */
	void step() {

		// Once the game is over, further steps do nothing until a reset.
		if(!gameover) // cannot run if game already over
		{ 


			PaintbotControl rc = red_robot.getControl();
			InternalLocalScan srr = new InternalLocalScan(makeShortRangeScan(red_robot), new Point(red_robot.getRow(), red_robot.getCol()));
			InternalLocalScan srb = new InternalLocalScan(makeShortRangeScan(blue_robot), new Point(blue_robot.getRow(), blue_robot.getCol()));
			BoardSquare[][] lrs = makeLongRangeScan();
			
			MoveRequest rmr = null;
			// The long range scan is built every turn but handed over only while longrangevalid()
			// holds. Only a read of its data uses one of the robot's scans, reported through
			// reportLongRangeAccess. Otherwise the control gets a scan holding null.
			if(red_robot.longrangevalid()){
				try {
					// Any exception thrown by the control is swallowed. The move stays null, so
					// this robot neither moves nor fires this turn.
					rmr = rc.getMove(srr, new InternalLongRangeScan(lrs,this,true));
				} catch (Exception e){}
			} else {
				try {
					rmr = rc.getMove(srr, new InternalLongRangeScan(null, this,true));
				} catch (Exception e){}
			}
			
			// Red's move is applied before blue's scans are taken further. Blue's short range scan
			// was already captured above, so blue does not see red's new position this turn.
			if(rmr != null) makeMove(red_robot, rmr);
			PaintbotControl bc = blue_robot.getControl();

			MoveRequest bmr = null;
			if(blue_robot.longrangevalid()){
				try {
					bmr = bc.getMove(srb, new InternalLongRangeScan(lrs, this,false));
				} catch (Exception e){}
			} else {
				try {
					bmr = bc.getMove(srb, new InternalLongRangeScan(null, this,false));
				} catch (Exception e){}
			}
			
			if(bmr != null) makeMove(blue_robot, bmr);

			//2. handle robot collisions

			if(blue_robot.getCol() == red_robot.getCol() && blue_robot.getRow() == red_robot.getRow()) {	
				blue_robot.setCrashed();		
				red_robot.setCrashed();
				refreshSquare(blue_robot.getRow(), blue_robot.getCol());
			}

			// 2a. Fire paint blobs
			if(rmr != null && rmr.isRequest_paint_fire() && red_robot.getNumbPaintBlobs() > 0) paintFire(red_robot);
			if(bmr != null && bmr.isRequest_paint_fire() && blue_robot.getNumbPaintBlobs() > 0) paintFire(blue_robot);

			//4.
			blue_robot.doTurn();
			red_robot.doTurn();
			//5. setup results for feedback data structures 

			SensorScan[][] b1 = makeShortRangeScan(red_robot);
			SensorScan[][] b2 = makeShortRangeScan(blue_robot);
			refreshShortRangeRed(b1);
			refreshShortRangeBlue(b2);

			// b. Increment turn count
			turncount++;

			// c. Recount the painted squares
			redcount = computeCount(Color.RED);
			bluecount = computeCount(Color.BLUE);

			// The game ends after GAME_LENGTH turns or as soon as either robot has crashed,
			// whichever comes first.
			gameover = turncount == GAME_LENGTH || blue_robot.crashed() || red_robot.crashed(); // game over at end of 300 turns

			if(gameover)
			{  
				// A single crash decides the game. If both robots crashed, or neither did, the
				// painted-square counts decide it. Equal counts set both flags, which the labels
				// below show as a tie.
				if(blue_robot.crashed() && !red_robot.crashed())
					redwins = true;
				else if(!blue_robot.crashed() && red_robot.crashed())
					bluewins = true;
				else{
					redwins = redcount >= bluecount;
					bluewins = (bluecount >= redcount);
				}
			}

			turncount_label.setText("Move #  " + turncount);
			if(showAnimation) turncount_label.update(turncount_label.getGraphics());


			String t = redcount + "";
			if (redwins){ 
				redname_label.setBackground(Color.GREEN);
				if (bluewins)
					redname_label.setText("TIE: " + red_robot.getControl().getRobotName());
				else
					redname_label.setText("WINNER: " + red_robot.getControl().getRobotName());
			}
			
			// Orange marks a robot whose dirty paint period is running.
			if(red_robot.isDirty()){
				redname_label.setForeground(Color.ORANGE);
			} else {
				redname_label.setForeground(Color.RED);
			}
			
			redcount_label.setText(t);
			
			if(showAnimation){
				redcount_label.update(redcount_label.getGraphics());
				redname_label.update(redname_label.getGraphics());
			}

			t = bluecount + "";
			if (bluewins){ 
				bluename_label.setBackground(Color.GREEN);
				if (redwins)
					bluename_label.setText("TIE: " + blue_robot.getControl().getRobotName());
				else
					bluename_label.setText("WINNER: " + blue_robot.getControl().getRobotName());
			}

			if(blue_robot.isDirty()){
				bluename_label.setForeground(Color.ORANGE);
			} else {
				bluename_label.setForeground(Color.BLUE);
			}
			
			bluecount_label.setText(t);
			if(showAnimation){
				bluecount_label.update(bluecount_label.getGraphics());
				bluename_label.update(bluename_label.getGraphics());
				
				repaint();
			}

		}
	}


	/**
	 * Records the long range scan. This calls the long range fog check on every square
	 * and puts the result in the array used for long range scans.
	 * @return array of scanned squares
	 */
	private BoardSquare[][] makeLongRangeScan()
	{
		for(int i = 0; i < BOARD_WIDTH;i++){
			for(int j=0;j<BOARD_HEIGHT;++j){
				// Each turn a new SensorScan is created for every square, with its fog check
				// applied. The same array is reused and returned, so it is overwritten on the next
				// call.
				longrangescan[i][j] = new SensorScan(gameboard[i][j],0);
				longrangescan[i][j].longrangefogcheck();
			}
		}
		return longrangescan;
	}


	/**
	 * Fires <em>and</em> animates paint blobs.
	 * @param p the firing paintbot
	 */
	private void paintFire(Paintbot p)
	{
		p.fireBlob();
		
		ImageIcon blob = null;
		if(p.getPaintbotColor() == Color.RED){
			blob = redblob;
		} else {
			blob = blueblob;
		}
		// The dx of 1 is only the starting value. All four valid directions overwrite dy and dx in
		// the switch below.
		int dy=0,dx=1;

		switch(p.getDirection())
		{
		case 0: dy=-1;dx=0; // up
		break;
		case 1: dy=0;dx=1;  // right
		break;
		case 2: dy=1;dx=0; // down
		break;
		case 3: dy=0;dx=-1; // left
		break;
		}
		int y=p.getRow(), x=p.getCol();
		if(showAnimation) gameboard[y][x].update(gameboard[y][x].getGraphics());
		y+=dy;
		x+=dx;
		// The blob travels square by square until it leaves the board, meets a rock, or meets a
		// robot. A robot it reaches gets dirty paint, and the blob stops there.
		while(!outofbounds(y,x))
		{
			gameboard[y][x].setIcon(blob);
			if(showAnimation)gameboard[y][x].update(gameboard[y][x].getGraphics());
			if (gameboard[y][x].rockPresent())   {
				refreshSquare(y,x);
				break; 
			}
			if (gameboard[y][x].redRobotPresent())             { 
				red_robot.dirtyPaint();
				refreshSquare(y,x); // will set to normal color
				 if(showAnimation) gameboard[y][x].update(gameboard[y][x].getGraphics());
				break; 
			}
			if (gameboard[y][x].blueRobotPresent()) {
				refreshSquare(y,x); // will set to normal color
				blue_robot.dirtyPaint();
				if(showAnimation) gameboard[y][x].update(gameboard[y][x].getGraphics());
				break; 
			}

			// This delay runs for every square the blob passes, whether or not showAnimation is
			// set.
			try {
				//Sleep at the end
                Thread.sleep(paintFireFrameInterval);
            } catch(Exception e) {}
			refreshSquare(y,x);
			if(showAnimation) gameboard[y][x].update(gameboard[y][x].getGraphics());
			y+=dy;
			x+=dx;
		}     
		
	}

	/**
	 * Copies the 5x5 area around the robot, rotated to its direction, into sensor scan squares.
	 * Squares outside the board are replaced with the wall sensor scan square.
	 */
	private SensorScan[][] makeShortRangeScan(Paintbot p)
	{
		SensorScan[][] temp = new SensorScan[LocalScan.SCAN_SIZE][LocalScan.SCAN_SIZE];
		int prow=p.getRow(), pcol=p.getCol();
		switch(p.getDirection()){

		// UP
		case 0: 
			// Facing up, the scan is the plain 5x5 block centred on the robot, with row 0 two rows
			// above it.
			int i=prow-2;
		for(int ti = 0; ti < LocalScan.SCAN_SIZE;++ti,i++){
			int j=pcol-2;
			for(int tj = 0; tj < LocalScan.SCAN_SIZE;++tj,j++){
				// Off-board squares all share the single wallsquare instance instead of getting a
				// fresh scan.
				if(outofbounds(i, j)) temp[ti][tj] = wallsquare;
				else temp[ti][tj] = new SensorScan(gameboard[i][j],0);
			}
		}
		break;

		//TO THE RIGHT
		case 1:
			// Facing right, the scan is rotated so the robot's facing is the top row. For example,
			// scan row 0 is board column pcol+2, read from prow-2 downwards.
			int i2=pcol+2;
		for(int ti = 0; ti < LocalScan.SCAN_SIZE;++ti,i2--){
			int j2=prow-2;
			for(int tj = 0; tj < LocalScan.SCAN_SIZE;++tj,j2++){
				if(outofbounds(j2, i2)) temp[ti][tj] = wallsquare;
				else temp[ti][tj] = new SensorScan(gameboard[j2][i2],-1);
			}
		}
		break;

		//TO THE BOTTOM
		case 2:
			// Facing down, the block is turned half a turn. Scan row 0 is board row prow+2, read
			// from column pcol+2 to pcol-2.
			int i3=prow+2;
		for(int ti = 0; ti < LocalScan.SCAN_SIZE;++ti,i3--){
			int j3=pcol+2;
			for(int tj = 0; tj < LocalScan.SCAN_SIZE;++tj,j3--){
				if(outofbounds(i3, j3)) temp[ti][tj] = wallsquare;
				else temp[ti][tj] = new SensorScan(gameboard[i3][j3],-2);
			}
		}
		break;

		//TO THE LEFT
		case 3:
			// Facing left, scan row 0 is board column pcol-2, read from row prow+2 upwards.
			int i4=pcol-2;
		for(int ti = 0; ti < LocalScan.SCAN_SIZE;++ti,++i4){
			int j4=prow+2;
			for(int tj = 0; tj < LocalScan.SCAN_SIZE;++tj,j4--){
				if(outofbounds(j4, i4)) temp[ti][tj] = wallsquare;
				else temp[ti][tj] = new SensorScan(gameboard[j4][i4],-3);
			}
		}
		break;

		}
		return temp;   
	}

	private boolean outofbounds(int y, int x)
	{
		if(y<0||y>=BOARD_WIDTH||x<0||x>=BOARD_HEIGHT) return true;
		return false;
	}
	/**
	 * Applies the move to the simulated board.
	 * @param p  which paintbot gets to make move it asked for
	 * @param mr the move
	 */
	void makeMove(Paintbot p,MoveRequest mr)
	{
		// ignore missing requests instead of failing with a null pointer exception
		if (mr == null)                      return;
		// A request with no move type is ignored, just like a missing request.
		if (mr.getMovetype() == null)         return;

		int dy=0,dx=0;
		switch(p.getDirection())
		{
		case 0: dy=-1;dx=0; // up
		break;
		case 1: dy=0;dx=1;  // right
		break;
		case 2: dy=1;dx=0; // down
		break;
		case 3: dy=0;dx=-1; // left
		break;
		}
		int ny=p.getRow(), nx=p.getCol(),ndir=p.getDirection() ;

		switch(mr.getMovetype())
		{
		case FORWARD:                 
			ny+=dy;               nx+=dx;
			break;
		case BACKWARD:                ny-=dy;               nx-=dx;
		break;
		case ROTATE_LEFT:
			// Rotation wraps within 0..3. For example, left from 0 gives 3 and right from 3 gives
			// 0. Rotating leaves ny and nx unchanged, so the bounds and rock checks below pass.
			if(--ndir<0) ndir=3;
			p.setDirection(ndir);
			refreshSquare(p.getRow(), p.getCol());
			break;
		case ROTATE_RIGHT:
			if(++ndir>3) ndir=0;
			p.setDirection(ndir);
			refreshSquare(p.getRow(), p.getCol());
			break;
		}
		// Moving off the board crashes the robot, and the robot stays where it was.
		if(ny<0||ny>=BOARD_WIDTH||nx<0||nx>=BOARD_HEIGHT)
		{
			p.setCrashed();
			refreshSquare(p.getRow(), p.getCol()); 

		} else {
			// check what is where ny,nx now and take correct action 
			if (gameboard[ny][nx].rockPresent()) {
				p.setCrashed();
				refreshSquare(p.getRow(), p.getCol());
			} else if(p == red_robot){
				// The square being left is painted only when the position actually changes, so
				// rotating never paints.
				if(p.getRow() != ny || p.getCol() != nx){
					gameboard[p.getRow()][p.getCol()].setSqaureColor(p.getCurrentPaintColor()); // paint the square the robot leaves
				}
				// The robot is removed from its old square before its coordinates change. This
				// keeps the board's robot markers in step with the robot's row and column.
				gameboard[p.getRow()][p.getCol()].setRedRobot(null);
				refreshSquare(p.getRow(), p.getCol());
				p.setRow(ny);
				p.setCol(nx);
				gameboard[p.getRow()][p.getCol()].setRedRobot(red_robot);
				refreshSquare(p.getRow(), p.getCol());
			} else {
				if(p.getRow() != ny || p.getCol() != nx){
					gameboard[p.getRow()][p.getCol()].setSqaureColor(p.getCurrentPaintColor()); // paint the square the robot leaves
				}
				gameboard[p.getRow()][p.getCol()].setBlueRobot(null);
				refreshSquare(p.getRow(), p.getCol());
				p.setRow(ny);
				p.setCol(nx);
				gameboard[p.getRow()][p.getCol()].setBlueRobot(blue_robot);
				refreshSquare(p.getRow(), p.getCol());
			}
		}
	}
	
	/**
	 * Runs one step of the animation; called on the event thread by the animation thread.
	 */
	private void animateOneStep() {
		step();
	}
	
	
	
	
	/**
	 * Creatively outputs the progress between the two dalriren by putting in a progress
	 * barish thing
	 */
	class ProgressLabel extends JLabel {

		private Color color;

		
	    public ProgressLabel(Color color) {
	        this.color = color;
	    }

	    @Override
	    public void paintComponent(Graphics g) {
	        if (showAnimation) { 
	            Graphics2D g2 = (Graphics2D) g;
	            g2.setColor(Color.WHITE);
	            g2.fillRect(0, 10, 300,30);
	            // The bar is one pixel per painted square. At most 225 squares exist, so the bar
	            // fits inside the 300-pixel white background.
	            int count = color == Color.BLUE ? bluecount : redcount;
	            if (count > 0) {
	                g2.setColor(color);
	                g2.fillRect(0, 10, count, 30);
	            }    
	        }
	    }
	}





}
