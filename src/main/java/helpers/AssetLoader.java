/*
 * Loads the game's six pixel-art sheets from internal asset files and cuts them into named static
 * regions, sprites and animations that the rest of the program reads directly. load runs one
 * loader per sheet. Each loader creates its Texture, switches it to nearest-neighbour filtering,
 * cuts rectangles by pixel offset and flips every cut vertically. All state lives in public static
 * fields that stay null until the matching loader has run, so drawing code may only read them
 * after load. dispose releases the six Textures, after which nothing cut from them may be drawn.
 */
package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds no instance state: every member is static, so the class acts as one process-wide asset
 * table. Nothing guards against concurrent use. Texture creation and disposal need the OpenGL
 * context, so load and dispose must run on the thread that owns it.
 */
public class AssetLoader {
	
	/**
	 * The six source sheets, one per loader. Every region below keeps a reference to one of these,
	 * so a sheet must stay undisposed for as long as anything cut from it may be drawn. Each is
	 * null until its loader runs.
	 */
	public static Texture menu, sprites, tiles, heads, overlay, consumables;
	
	/**
	 * Regions cut from the menu sheet by loadMenu. Many of these are assigned Sprite objects
	 * rather than plain TextureRegions. Sprite extends TextureRegion, so the assignment compiles,
	 * but callers see only the TextureRegion type and must cast to reach Sprite methods such as
	 * setPosition or draw. selectSave is also assigned a Sprite despite this declared type.
	 */
	public static TextureRegion title, select, brick, iconBox, characterBox, 
	characterSelect, attack, attackSelect, magic, magicSelect, item, itemSelect, 
	partyIcon, settingsIcon, monsterIcon, classIcon, classSelect, questIcon, back, tlRed, trRed, blRed, brRed,
	tlBlue, trBlue, blBlue, brBlue, victory,blank, gold, goldBig, potion_small, elixir_small, revive_small, 
	chestIcon, textMarker, leftArrow, goldArrow, chest, chestOpen, newQuest,
	waitingQuest, completeQuest, heavyIcon, lightIcon, clothIcon, selectSave;
	
	/**
	 * Map tiles cut by loadTiles from tiles.png, all 16 by 16 pixels on an 18-pixel grid. Names
	 * that share a stem sit in the sheet in the arrangement their suffixes describe. For example,
	 * treeUpLeft, treeUp and treeUpRight lie side by side at x 56, 74 and 92 on the top row.
	 */
	public static TextureRegion grass,tree,stone,treeUpLeft,treeUp,treeUpRight,
	treeUpLeftCorner,treeUpRightCorner,tallGrass,treeLeft,treeMiddle,treeRight,treeBottomLeftCorner,
	treeBottomRightCorner,stump,treeBottomLeft,treeBottom,treeBottomRight,logLeft,logRight,stumpUpLeft,
	stumpUpRight,caveFloor,stumpBottomLeft,stumpBottomRight,caveUpLeft,caveUp,caveUpRight,caveInUpLeft,
	caveInUp,caveInUpRight,caveLeft,caveDoor,caveRight,caveInLeft,caveInDoor,caveInRight,
	caveBottomLeft,caveBottom,caveBottomRight,caveInBottomLeft,caveInBottom,caveInBottomRight,
	bridgeLeft,bridge,bridgeRight,torch,waterUpLeft,waterUpRight,waterInUpLeft,waterInUpRight,waterRight,
	waterLeft,waterUp,water,caveWaterUpLeft,caveWaterUpRight,caveWaterUp,caveWaterRight,caveWaterDownRight,
	caveWaterDownLeft,caveWaterDown,caveWaterLeft,caveBridgeUpRight,caveBridgeUpLeft,caveOutDoor,
	caveCornerUpLeft,caveCornerUpRight,caveCornerDownLeft,caveCornerDownRight,poleUp,poleDown,doublePole,
	grassPathInDownRight,grassPathInDownLeft,grassPathInUpRight,grassPathInUpLeft,
	grassPathUpLeft,grassPathUp,grassPathUpRight,grassPathRight,grassPath,grassPathLeft,grassPathDownLeft,
	grassPathDown,grassPathDownRight,woodenDoor,greenHouseUpLeft,greenHouseUp,greenHouseUpRight,
	greenHouseDownLeft,greenHouseDown,greenHouseDownRight,woodenHouseLeft,woodenHouse,woodenHouseRight,
	blackHouseUpLeft,blackHouseUp,blackHouseUpRight,blackHouseBottomLeft,blackHouseBottom,blackHouseBottomRight,
	stoneHouseUpLeft,stoneHouse,stoneHouseUpRight,stoneHouseBottomLeft,stoneHouseBottomRight,stoneDoor,
	blueHouseUpLeft,blueHouseUp,blueHouseUpRight,blueHouseBottomLeft,blueHouseBottom,blueHouseBottomRight,
	smithSign,anvil,counterUp,woodFloorUpLeft,woodFloorUp,woodFloorUpRight,counterLeft,counter,counterCorner,
	woodFloorLeft,woodFloor,woodFloorRight,crate,woodFloorDownLeft,woodFloorDoor,woodFloorDownRight,
	potionSign,plant,rugLeft,rugRight,bedLeft,bedRight,bookcaseLeft,bookcaseRight,stoneTile,ladderDown,
	blackTile,trackUp,trackUpLeft,trackUpRight,sand,stairs,trackEnd,trackLeft,trackDownLeft,trackDownRight,
	caveGrass,darkGrass,darkTree,darkTreeUpLeft,darkTreeUp,darkTreeUpRight,darkTreeCornerUpLeft,
	darkTreeCornerUpRight,darkTallGrass,darkTreeLeft,darkTreeCenter,darkTreeRight,
	darkTreeCornerDownLeft,darkTreeCornerDownRight,darkTreeStump,darkTreeBottomLeft,darkTreeBottom,
	darkTreeBottomRight,darkLogLeft,darkLogRight,stoneWallUpLeft,stoneWallUp,stoneWallUpEnd,
	stoneWallUpRight,churchRoofRight,stoneWallCenterLeft,stoneWallCenter1,stoneWallCenter2,
	stoneWallCenterRight,stoneWallCenterEnd,roadEndRight,stoneWallDownLeft,stoneWallDown1,stoneWallDown2,
	stoneWallDownRight,stoneWallDownEnd,roadEndLeft,cityFloor,cityBlacksmith,roadUpLeft,roadUp,roadUpRight,
	cityAlchemist,roadCornerUpLeft,roadCornerUpRight,roadLeft,road,roadRight,churchRoofLeft,roadCornerDownLeft,
	roadCornerDownRight,roadDownLeft,roadDown,roadDownRight,churchRoofUpLeft,churchRoofTopLeft,churchRoofTopRight,
	churchRoofUpRight,torchLeft,torchRight,churchRoofDownLeft,churchLeft,churchRight,churchRoofDownRight,
	chairLeft,chairRight,grave,darkTombUpLeft,darkTombUp,darkTombUpRight,darkTombLeft,darkTombRight,
	darkTomb,darkTombDownLeft,darkTombDown,darkTombDownRight,darkTombCornerUpLeft,
	darkTombCornerUpRight,darkTombDoor,darkTombWallLeft,darkTombWall,darkTombWallRight,
	darkTombCornerDownLeft,darkTombCornerDownRight,redWallTop,redWall,blueWallTop,
	blueWall,greenWallTop,greenWall;
	
	/**
	 * Mixed regions filled by three different loaders. The crystals, keys, equipment icons and
	 * their Select and Grey variants come from loadMenu. The doors, fires, buttons, teleport pads,
	 * statue, grass tufts and potion tops come from loadOverlay. potionIcon, elixirIcon and
	 * reviveIcon come from loadConsumables. This grouping does not follow the source sheet, so
	 * check the assigning loader before changing a coordinate. sword, armor, helm, cloak, relic,
	 * key and their Select and Grey variants are assigned Sprites.
	 */
	public static TextureRegion noCrystal,fireCrystal,waterCrystal,thunderCrystal,earthCrystal,
		lightCrystal,shadowCrystal,lyteStatue,smallGrass,darkSmallGrass,redDoor,blueDoor,gate,
		teleportRed,teleportBlue,teleportGreen,teleportPurple, teleportOrange,teleportYellow,
		redFire1,redFire2,redFire3,blueFire1,blueFire2,blueFire3,greenFire1,greenFire2,greenFire3,
		purpleFire1, purpleFire2,purpleFire3,earthTile,flameTile,waterTile,stormTile,
		key,keyGrey,keyBlue,keyRed,sword,armor,helm,cloak,relic,silverOre,
		swordGrey,armorGrey,helmGrey,potionTop1,potionTop2,potionTop3,potionTop4,cartLeft,buttonUp,
		buttonDown,lockedDoor,blueButtonUp,greenButtonUp,yellowButtonUp,cartUp,swordSelect,armorSelect,
		helmSelect,cloakSelect,keySelect,relicSelect,torchOverlay,ladderUp,
		potionIcon,elixirIcon,reviveIcon;
	
	/**
	 * Animations built from the frame regions below. An Animation only stores frames and timing
	 * and has no clock of its own. Callers pass an elapsed state time to getKeyFrame, and the play
	 * mode decides what happens past the last entry. Because these are shared statics, two
	 * characters drawn from the same animation show the same frame whenever they pass the same
	 * state time. Every one loops except lancerSwingAnimation and bowyteSwingAnimation.
	 */
	public static Animation<TextureRegion> ghostAnimation,paladinAnimation,reaperAnimation,
	rangerAnimation,sageAnimation,ninjaAnimation,oracleAnimation,paladinBattleAnimation,
	reaperBattleAnimation,rangerBattleAnimation,sageBattleAnimation,ninjaBattleAnimation,
	oracleBattleAnimation,blueFireAnimation,redFireAnimation,greenFireAnimation,purpleFireAnimation,
	potionTopAnimation,lancerAnimation,lancerBattleAnimation,wulfBattleAnimation,wulfAnimation,
	paladinFlipAnimation,reaperFlipAnimation,rangerFlipAnimation,sageFlipAnimation,
	lumanGuardAnimation,smithAnimation,floristAnimation,banditAnimation,oracleFlipAnimation,
	slimeBattleAnimation,snakeBattleAnimation,rockBattleAnimation,zapshroomBattleAnimation,
	snowshroomBattleAnimation,embershroomBattleAnimation,wyteAnimation,xaanBattleAnimation,ghostShroomAnimation,
	batAnimation,knyteAnimation,knyteBattleAnimation,bowyteAnimation,
	myteAnimation,aquaSlimeAnimation,fireSlimeAnimation,stormSlimeAnimation,knyteFlipAnimation,
	bowyteSwingAnimation,lancerSwingAnimation,elderAnimation,astrumAnimation,bearAnimation,
	eagleAnimation,axeMercenaryAnimation,
	mercenaryAnimation,berserkerAnimation,clericAnimation,fighterAnimation,banditArcherAnimation,
	ghostEnemyAnimation,darkSlimeAnimation,spiderAnimation,ironGuardAnimation,whiteCatAnimation,
	blackCatAnimation,witchAnimation,swordMercenaryAnimation,maceMercenaryAnimation,gamblerAnimation,
	lancerFlipAnimation;
	
	/**
	 * The only fields declared as Sprite, so callers can use Sprite methods on them without a
	 * cast. A Sprite carries its own position, size, colour and rotation. Setting the position of
	 * one of these therefore changes it for every place that draws it through the Sprite's own
	 * draw method.
	 */
	public static Sprite arena,army,play,store,musicOn,musicOff;
	
	/**
	 * Head regions cut by loadHeads, each 16 wide and 12 tall. The colour-named heads fill the
	 * leftmost column. The rest follow a grid where the column picks the hair colour (Blonde,
	 * Brown, Dark, Grey, Black) and the row picks the face variant: males in the top three rows,
	 * females in the bottom three. The Flip set repeats the same grid 80 pixels further right.
	 */
	public static TextureRegion head,headBlue,headRed,headGreen,headTeal,headAqua,male1Blonde,male1Brown,male1Dark,
		male1Grey,male1Black,male2Blonde,male2Brown,male2Dark,male2Grey,male2Black,male3Blonde,male3Brown,male3Dark,
		male3Grey,male3Black,female1Blonde,female1Brown,female1Dark,female1Grey,female1Black,female2Blonde,female2Brown,
		female2Dark,female2Grey,female2Black,female3Blonde,female3Brown,female3Dark,female3Grey,female3Black,maleFlip1Blonde,
		maleFlip1Brown,maleFlip1Dark,maleFlip1Grey,maleFlip1Black,maleFlip2Blonde,maleFlip2Brown,maleFlip2Dark,
		maleFlip2Grey,maleFlip2Black,maleFlip3Blonde,maleFlip3Brown,maleFlip3Dark,maleFlip3Grey,maleFlip3Black,femaleFlip1Blonde,
		femaleFlip1Brown,femaleFlip1Dark,femaleFlip1Grey,femaleFlip1Black,femaleFlip2Blonde,femaleFlip2Brown,femaleFlip2Dark,
		femaleFlip2Grey,femaleFlip2Black,femaleFlip3Blonde,femaleFlip3Brown,femaleFlip3Dark,femaleFlip3Grey,femaleFlip3Black;
	
	/**
	 * Individual animation frames cut by loadSprites, all 16 by 16 on an 18-pixel grid in
	 * sprites.png. They are public, so a caller can draw a single still frame. Most are also
	 * referenced from the animation arrays, so mutating one, for example flipping it again,
	 * changes every animation that contains it.
	 */
	public static TextureRegion ghost1,ghost2,ghost3,paladin1,paladin2,paladin3,paladin4,paladin5,reaper1,reaper2,
		reaper3,reaper4,reaper5,ranger1,ranger2,ranger3,ranger4,ranger5,sage1,sage2,sage3,sage4,sage5,ninja1,
		ninja2,ninja3,ninja4,ninja5,oracle1,oracle2,oracle3,oracle4,oracle5,paladinFlip1,paladinFlip2,paladinFlip3,
		reaperFlip1,reaperFlip2,reaperFlip3,rangerFlip1,rangerFlip2,rangerFlip3,sageFlip1,sageFlip2,sageFlip3,oracleFlip1,
		oracleFlip2,oracleFlip3,lumanGuard1,lumanGuard2,lumanGuard3,smith1,smith2,smith3,florist1,florist2,florist3,
		bandit1,bandit2,bandit3,slime1,slime2,slime3,snake1,snake2,snake3,bat1,bat2,bat3,
		rock1,rock2,rock3,knyte1,knyte2,knyte3,knyte4,knyte5,knyteFlip1,knyteFlip2,knyteFlip3,
		wulf1,wulf2,wulf3,wulf4,wulf5,snowshroom1,snowshroom2,snowshroom3,embershroom1,embershroom2,
		embershroom3,zapshroom1,zapshroom2,zapshroom3,xaan1,xaan2,xaan3,lancer1,lancer2,lancer3,lancerFlip1,
		lancerFlip2,lancerFlip3,lancer4,lancer5,lancer6,lancer7,lancer8,lancer9,lancer10,
		myte1,myte2,myte3,astrum1,astrum2,astrum3,aquaSlime1,aquaSlime2,aquaSlime3,
		fireSlime1,fireSlime2,fireSlime3,stormSlime1,stormSlime2,stormSlime3,
		bowyte1,bowyte2,bowyte3,bowyte4,bowyte5,bowyte6,bear1,bear2,bear3,eagle1,eagle2,eagle3,
		elder1,elder2,elder3,wyte1,wyte2,wyte3,
		axeMercenary1,axeMercenary2,axeMercenary3,swordMercenary1,
		swordMercenary2,swordMercenary3,maceMercenary1,maceMercenary2,
		maceMercenary3,gambler1,gambler2,gambler3,mercenary1,mercenary2,
		mercenary3,berserker1,berserker2,berserker3,cleric1,cleric2,cleric3,fighter1,
		fighter2,fighter3,banditArcher1,banditArcher2,banditArcher3,ghostEnemy1,ghostEnemy2,ghostEnemy3,darkSlime1,darkSlime2,darkSlime3,
		spider1,spider2,spider3,ironGuard1,ironGuard2,ironGuard3,whiteCat1,whiteCat2,blackCat1,blackCat2,blackCatItem,woolClothes,blueDress,cottonClothes,
		whiteDress,witch1,witch2,witch3,ghostShroom1,ghostShroom2,ghostShroom3;
	
	/**
	 * Runs all six loaders. They write disjoint sheets and fields, so their order does not change
	 * the result. Each one creates a Texture, which reads a file and uploads it to the GPU, so
	 * this needs a current GL context. A missing file makes the Texture constructor throw; sheets
	 * loaded before it stay in place and the later ones stay null. Each call creates fresh
	 * Textures and overwrites the fields, and dispose frees whichever six are held at that moment.
	 */
	public static void load() {
		loadMenu();
		loadTiles();
		loadSprites();
		loadHeads();
		loadOverlay();
		loadConsumables();
	}
	
	/**
	 * Cuts the interface pieces from menu.png: title art, menu buttons, command icons with their
	 * Select variants, frame corners, currency and item icons, equipment slots and small markers.
	 * Unlike the other loaders, it mixes two constructors, building some entries as Sprites and
	 * others as plain TextureRegions. The rectangles do not follow one grid, so each offset has to
	 * be checked against the sheet itself when it changes.
	 */
	public static void loadMenu() {
		// Gdx.files.internal resolves the name against the application's internal, read-only
		// assets. The Texture constructor decodes the image and uploads it at once, so this call
		// is where a missing or unreadable file surfaces as an exception.
		menu = new Texture(Gdx.files.internal("menu.png"));
		// Nearest filtering for both minification and magnification samples a single texel per
		// screen pixel. Pixel art therefore stays sharp when scaled, instead of being blurred by
		// linear interpolation. Every loader sets the same filter on its sheet.
		menu.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// The arguments are x, y, width and height in sheet pixels, measured from the image's
		// top-left corner. TextureRegion converts them to u and v coordinates by dividing by the
		// texture's size. The title is the widest menu cut, at 144 by 32.
		title = new TextureRegion(menu, 0, 0, 144, 32);
		// flip(false, true) swaps the region's top and bottom texture coordinates. Every region
		// and Sprite in this class receives the same vertical flip, so anything added without it
		// would draw upside down relative to the rest.
		title.flip(false, true);
		select = new TextureRegion(menu, 20, 46, 16, 16);
		select.flip(false, true);
		brick = new TextureRegion(menu, 228, 160, 27, 30);
		brick.flip(false, true);
		
		// These buttons are real Sprites. The constructor takes the same rectangle, sets the
		// Sprite's size to 60 by 20 and its origin to the centre. Sprite.flip also rewrites the
		// Sprite's vertex data, so the flip carries into Sprite.draw. arena and army share x 0 and
		// sit 22 pixels apart vertically; play and store repeat that pair at x 63.
		arena = new Sprite(menu, 0, 64, 60, 20);
		arena.flip(false, true);
		army = new Sprite(menu, 0, 86, 60, 20);
		army.flip(false, true);
		play = new Sprite(menu, 63, 64, 60, 20);
		play.flip(false, true);
		store = new Sprite(menu, 63, 86, 60, 20);
		store.flip(false, true);
		// selectSave is 112 by 20, wider than the other buttons. It is stored in a field declared
		// as TextureRegion, so its Sprite state is reachable only through a cast.
		selectSave = new Sprite(menu, 0, 160, 112, 20);
		selectSave.flip(false, true);
		
		// iconBox and characterBox are both 28 pixels tall, with widths 28 and 52.
		// characterSelect, at the top of the sheet, has exactly characterBox's 52 by 28 size, so
		// drawing one in place of the other at the same position does not shift the layout.
		iconBox = new Sprite(menu, 50, 34, 28, 28);
		iconBox.flip(false, true);
		characterBox = new Sprite(menu, 80, 34, 52, 28);
		characterBox.flip(false, true);
		characterSelect = new Sprite(menu, 176, 0, 52, 28);
		characterSelect.flip(false, true);
		// Each command icon has a Select twin exactly 30 pixels lower, at the same x and the same
		// 28 by 28 size: attack at y 32 pairs with attackSelect at y 62. magic and item repeat the
		// pattern at x 164 and 194. Because the sizes match, a caller can swap the two in place.
		attack = new Sprite(menu, 134, 32, 28, 28);
		attack.flip(false, true);
		attackSelect = new Sprite(menu, 134, 62, 28, 28);
		attackSelect.flip(false, true);
		magic = new Sprite(menu, 164, 32, 28, 28);
		magic.flip(false, true);
		magicSelect = new Sprite(menu, 164, 62, 28, 28);
		magicSelect.flip(false, true);
		item = new Sprite(menu, 194, 32, 28, 28);
		item.flip(false, true);
		itemSelect = new Sprite(menu, 194, 62, 28, 28);
		itemSelect.flip(false, true);
		// partyIcon and settingsIcon share the column at x 224, with settingsIcon above at y 32.
		// monsterIcon and questIcon form the row at y 91, and classIcon and classSelect the row at
		// y 121. All are 28 by 28, like the command icons.
		partyIcon = new Sprite(menu, 224, 62, 28, 28);
		partyIcon.flip(false, true);
		settingsIcon = new Sprite(menu, 224, 32, 28, 28);
		settingsIcon.flip(false, true);
		monsterIcon = new Sprite(menu, 194, 91, 28, 28);
		monsterIcon.flip(false, true);
		classIcon = new Sprite(menu, 194, 121, 28, 28);
		classIcon.flip(false, true);
		classSelect = new Sprite(menu, 224, 121, 28, 28);
		classSelect.flip(false, true);
		questIcon = new Sprite(menu, 224, 91, 28, 28);
		questIcon.flip(false, true);
		// blank is a 24 by 24 cut from the sheet's top-right area, the only menu entry of that
		// size.
		blank = new Sprite(menu, 232, 0, 24, 24);
		blank.flip(false, true);
		// back cuts exactly the same rectangle as settingsIcon (224, 32, 28 by 28) but as a
		// separate Sprite. Position, colour or rotation set on one of the two does not affect the
		// other.
		back = new Sprite(menu, 224, 32, 28, 28);
		back.flip(false, true);
		
		// The four red corner pieces are 4 by 4 cuts from the corners of a 17-pixel square whose
		// top-left is at (0, 108). The right pieces start at x 13, which is 17 minus 4. The bottom
		// pieces start at y 121 in the same way.
		tlRed = new Sprite(menu, 0, 108, 4, 4);
		tlRed.flip(false, true);
		trRed = new Sprite(menu, 13, 108, 4, 4);
		trRed.flip(false, true);
		blRed = new Sprite(menu, 0, 121, 4, 4);
		blRed.flip(false, true);
		brRed = new Sprite(menu, 13, 121, 4, 4);
		brRed.flip(false, true);
		// The blue set repeats the red layout 19 pixels to the right, with corners at x 19 and 32.
		// The same offsets relative to each square's origin therefore apply to both colours.
		tlBlue = new Sprite(menu, 19, 108, 4, 4);
		tlBlue.flip(false, true);
		trBlue = new Sprite(menu, 32, 108, 4, 4);
		trBlue.flip(false, true);
		blBlue = new Sprite(menu, 19, 121, 4, 4);
		blBlue.flip(false, true);
		brBlue = new Sprite(menu, 32, 121, 4, 4);
		brBlue.flip(false, true);
		// victory is a 108 by 16 banner starting at x 38, just past the blue square's right edge
		// at 36 (32 plus 4).
		victory = new Sprite(menu, 38, 108, 108, 16);
		victory.flip(false, true);
		
		// The small 8 by 8 icons sit ten pixels apart horizontally. gold and potion_small are on
		// row y 51. elixir_small, revive_small and chestIcon are on row y 128 at x 0, 10 and 20.
		// goldBig is a separate 16 by 16 cut at (148, 108).
		gold = new Sprite(menu, 0, 51, 8, 8);
		gold.flip(false, true);
		goldBig = new Sprite(menu, 148, 108, 16, 16);
		goldBig.flip(false, true);
		potion_small = new Sprite(menu, 10, 51, 8, 8);
		potion_small.flip(false, true);
		elixir_small = new Sprite(menu, 0, 128, 8, 8);
		elixir_small.flip(false, true);
		revive_small = new Sprite(menu, 10, 128, 8, 8);
		revive_small.flip(false, true);
		
		chestIcon = new Sprite(menu, 20, 128, 8, 8);
		chestIcon.flip(false, true);
		
		// textMarker is 7 by 6, and leftArrow and goldArrow are also irregular (16 by 14 and 11 by
		// 13). Placement that centres them has to use each region's own width and height rather
		// than assume a square.
		textMarker = new Sprite(menu, 0, 138, 7, 6);
		textMarker.flip(false, true);
		leftArrow = new Sprite(menu, 160, 91, 16, 14);
		leftArrow.flip(false, true);
		goldArrow = new Sprite(menu, 181, 91, 11, 13);
		goldArrow.flip(false, true);
		// musicOn and musicOff are the same 16 by 16 size, 18 pixels apart on one row, so either
		// can be drawn at one spot without changing the layout.
		musicOn = new Sprite(menu, 124, 91, 16, 16);
		musicOn.flip(false, true);
		musicOff = new Sprite(menu, 142, 91, 16, 16);
		musicOff.flip(false, true);
		
		// chest and chestOpen are both 12 by 12, 16 pixels apart on row y 146, so the closed and
		// open states can be swapped in place.
		chest = new Sprite(menu, 2, 146, 12, 12);
		chest.flip(false, true);
		chestOpen = new Sprite(menu, 18, 146, 12, 12);
		chestOpen.flip(false, true);
		
		// The equipment icons form two 16-pixel rows with the same column order: helm, cloak,
		// armor, relic, sword and key, from x 32 to 112. The Select versions are on row y 128 and
		// the plain ones directly below on row 144, so each pair differs only by 16 in y.
		helmSelect = new Sprite(menu, 32, 128, 16, 16);
		helmSelect.flip(false, true);
		cloakSelect = new Sprite(menu, 48, 128, 16, 16);
		cloakSelect.flip(false, true);
		armorSelect = new Sprite(menu, 64, 128, 16, 16);
		armorSelect.flip(false, true);
		relicSelect = new Sprite(menu, 80, 128, 16, 16);
		relicSelect.flip(false, true);
		swordSelect = new Sprite(menu, 96, 128, 16, 16);
		swordSelect.flip(false, true);
		keySelect = new Sprite(menu, 112, 128, 16, 16);
		keySelect.flip(false, true);
		helm = new Sprite(menu, 32, 144, 16, 16);
		helm.flip(false, true);
		cloak = new Sprite(menu, 48, 144, 16, 16);
		cloak.flip(false, true);
		armor = new Sprite(menu, 64, 144, 16, 16);
		armor.flip(false, true);
		relic = new Sprite(menu, 80, 144, 16, 16);
		relic.flip(false, true);
		sword = new Sprite(menu, 96, 144, 16, 16);
		sword.flip(false, true);
		key = new Sprite(menu, 112, 144, 16, 16);
		key.flip(false, true);
		
		// Grey variants exist only for helm, armor and sword. They continue the 16-pixel grid to
		// the right, at x 128 and 144.
		helmGrey = new Sprite(menu, 128, 128, 16, 16);
		helmGrey.flip(false, true);
		armorGrey = new Sprite(menu, 144, 128, 16, 16);
		armorGrey.flip(false, true);
		swordGrey = new Sprite(menu, 128, 144, 16, 16);
		swordGrey.flip(false, true);
		// From here on the cuts are 14 by 14 and start one pixel inside a 16-pixel cell. For
		// example, keyGrey at (145, 145) sits inside the cell at (144, 144), so the outermost ring
		// of pixels in each cell is left out. keyRed is one row higher, at y 129.
		keyGrey = new TextureRegion(menu, 145, 145, 14, 14);
		keyGrey.flip(false, true);
		keyBlue = new TextureRegion(menu, 161, 145, 14, 14);
		keyBlue.flip(false, true);
		keyRed = new TextureRegion(menu, 177, 129, 14, 14);
		keyRed.flip(false, true);
		// earthCrystal sits at (161, 129) beside keyRed, apart from the other crystals. The rest
		// of the crystal row at y 161 runs from noCrystal at x 129 through fire, water, thunder,
		// light and shadow in 16-pixel steps to x 209. silverOre uses the same 14 by 14 inset one
		// cell above keyRed, at (177, 113).
		earthCrystal = new TextureRegion(menu, 161, 129, 14, 14);
		earthCrystal.flip(false, true);
		noCrystal = new TextureRegion(menu, 129, 161, 14, 14);
		noCrystal.flip(false, true);
		fireCrystal = new TextureRegion(menu, 145, 161, 14, 14);
		fireCrystal.flip(false, true);
		waterCrystal = new TextureRegion(menu, 161, 161, 14, 14);
		waterCrystal.flip(false, true);
		thunderCrystal = new TextureRegion(menu, 177, 161, 14, 14);
		thunderCrystal.flip(false, true);
		lightCrystal = new TextureRegion(menu, 193, 161, 14, 14);
		lightCrystal.flip(false, true);
		shadowCrystal = new TextureRegion(menu, 209, 161, 14, 14);
		shadowCrystal.flip(false, true);
		silverOre = new TextureRegion(menu, 177, 113, 14, 14);
		silverOre.flip(false, true);
		// The three quest markers are 14 by 16 at y 176, stepping 16 pixels from x 129. They keep
		// the one-pixel horizontal inset but use the full cell height.
		newQuest = new TextureRegion(menu, 129, 176, 14, 16);
		newQuest.flip(false, true);
		waitingQuest = new TextureRegion(menu, 145, 176, 14, 16);
		waitingQuest.flip(false, true);
		completeQuest = new TextureRegion(menu, 161, 176, 14, 16);
		completeQuest.flip(false, true);
		
		// heavyIcon, lightIcon and clothIcon are 5 by 5 on a 7-pixel pitch. heavyIcon and
		// lightIcon sit side by side at y 177, and clothIcon is under heavyIcon at y 184.
		heavyIcon = new TextureRegion(menu, 178, 177, 5, 5);
		heavyIcon.flip(false, true);
		lightIcon = new TextureRegion(menu, 185, 177, 5, 5);
		lightIcon.flip(false, true);
		clothIcon = new TextureRegion(menu, 178, 184, 5, 5);
		clothIcon.flip(false, true);
		
	}
	
	/**
	 * Loads consumables.png and cuts three 24 by 24 icons in one row. The x offsets step by 26 (0,
	 * 26 and 52), leaving a two-pixel gap between cells, the same spacing the overlay sheet's
	 * potion frames use.
	 */
	public static void loadConsumables() {
		consumables = new Texture(Gdx.files.internal("consumables.png"));
		consumables.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		potionIcon = new TextureRegion(consumables, 0, 0, 24, 24);
		potionIcon.flip(false, true);
		elixirIcon = new TextureRegion(consumables, 26, 0, 24, 24);
		elixirIcon.flip(false, true);
		reviveIcon = new TextureRegion(consumables, 52, 0, 24, 24);
		reviveIcon.flip(false, true);
	}
	
	/**
	 * Loads overlay.png and cuts doors, buttons, carts, fires, teleport pads, a statue, grass
	 * tufts, element tiles and four potion frames. It builds five looping animations, each from
	 * regions cut earlier in this method. An array literal reads each field at the moment it is
	 * built, so every region's assignment must stay above the array that lists it, or the
	 * animation would hold null.
	 */
	public static void loadOverlay() {
		overlay = new Texture(Gdx.files.internal("overlay.png"));
		overlay.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// ladderUp is 10 by 15, narrower than the 16-pixel tiles. It is separate from ladderDown,
		// which loadTiles cuts from tiles.png.
		ladderUp = new TextureRegion(overlay, 52, 1, 10, 15);
		ladderUp.flip(false, true);
		// The potion frames are 24 by 21 on a 2 by 2 block, with a horizontal stride of 26 and a
		// vertical stride of 23, each leaving a two-pixel gap.
		potionTop1 = new TextureRegion(overlay, 0, 0, 24, 21);
		potionTop1.flip(false, true);
		potionTop2 = new TextureRegion(overlay, 26, 0, 24, 21);
		potionTop2.flip(false, true);
		potionTop3 = new TextureRegion(overlay, 0, 23, 24, 21);
		potionTop3.flip(false, true);
		potionTop4 = new TextureRegion(overlay, 26, 23, 24, 21);
		potionTop4.flip(false, true);
		// The frame order makes a ping-pong with holds: potionTop1 for three entries, a rise
		// through 2 and 3, potionTop4 for three entries, then back through 3 and 2. At 0.15 s per
		// entry, the ten entries give a 1.5 s cycle. For example, a state time of 1.0 s gives
		// index 6 (1.0 / 0.15 = 6.67, truncated), which is potionTop4.
		TextureRegion [] potion = {potionTop1,potionTop1,potionTop1,potionTop2,potionTop3,potionTop4,potionTop4,potionTop4,potionTop3,potionTop2};
		potionTopAnimation = new Animation<TextureRegion>(0.15f,potion);
		// LOOP takes the entry index modulo the array length, so the state time can keep growing
		// and the animation keeps cycling.
		potionTopAnimation.setPlayMode(Animation.PlayMode.LOOP);
		// cartLeft, lockedDoor and torchOverlay share the row at y 46 with irregular sizes: 16 by
		// 14, 14 by 15 and 14 by 14. cartUp, buttonUp and buttonDown stack in the narrow column at
		// x 52 below ladderUp.
		cartLeft = new TextureRegion(overlay, 0, 46, 16, 14);
		cartLeft.flip(false, true);
		cartUp = new TextureRegion(overlay, 52, 18, 12, 15);
		cartUp.flip(false, true);
		buttonUp = new TextureRegion(overlay, 52, 35, 12, 14);
		buttonUp.flip(false, true);
		// buttonDown is 12 pixels tall against buttonUp's 14, so drawing one in place of the other
		// at each region's own height changes the drawn height by two pixels.
		buttonDown = new TextureRegion(overlay, 52, 51, 12, 12);
		buttonDown.flip(false, true);
		// The coloured buttons share buttonUp's 12 by 14 size. Blue and green stack at x 83 with
		// no gap (42 plus 14 is 56), and yellow sits beside blue at x 95.
		blueButtonUp = new TextureRegion(overlay, 83, 42, 12, 14);
		blueButtonUp.flip(false, true);
		greenButtonUp = new TextureRegion(overlay, 83, 56, 12, 14);
		greenButtonUp.flip(false, true);
		yellowButtonUp = new TextureRegion(overlay, 95, 42, 12, 14);
		yellowButtonUp.flip(false, true);
		lockedDoor = new TextureRegion(overlay, 18, 46, 14, 15);
		lockedDoor.flip(false, true);
		// Each fire colour has its own column of three 14 by 13 frames at y 0, 14 and 28, leaving
		// a one-pixel gap between frames. The columns are at x 65 for green, 80 for red, 95 for
		// blue and 129 for purple.
		greenFire1 = new TextureRegion(overlay, 65, 0, 14, 13);
		greenFire1.flip(false, true);
		greenFire2 = new TextureRegion(overlay, 65, 14, 14, 13);
		greenFire2.flip(false, true);
		greenFire3 = new TextureRegion(overlay, 65, 28, 14, 13);
		greenFire3.flip(false, true);
		// The fire arrays play 1, 2, 3, 2, so the sequence steps back through the middle frame
		// instead of jumping from the third to the first. At 0.15 s per entry a cycle lasts 0.6 s.
		// The four fires advance in step when given the same state time.
		TextureRegion [] greenFire = {greenFire1,greenFire2,greenFire3,greenFire2}; 
		greenFireAnimation = new Animation<TextureRegion>(0.15f,greenFire);
		greenFireAnimation.setPlayMode(Animation.PlayMode.LOOP);
		redFire1 = new TextureRegion(overlay, 80, 0, 14, 13);
		redFire1.flip(false, true);
		redFire2 = new TextureRegion(overlay, 80, 14, 14, 13);
		redFire2.flip(false, true);
		redFire3 = new TextureRegion(overlay, 80, 28, 14, 13);
		redFire3.flip(false, true);
		TextureRegion [] redFire = {redFire1,redFire2,redFire3,redFire2};
		redFireAnimation = new Animation<TextureRegion>(0.15f,redFire);
		redFireAnimation.setPlayMode(Animation.PlayMode.LOOP);
		blueFire1 = new TextureRegion(overlay, 95, 0, 14, 13);
		blueFire1.flip(false, true);
		blueFire2 = new TextureRegion(overlay, 95, 14, 14, 13);
		blueFire2.flip(false, true);
		blueFire3 = new TextureRegion(overlay, 95, 28, 14, 13);
		blueFire3.flip(false, true);
		TextureRegion [] blueFire = {blueFire1,blueFire2,blueFire3,blueFire2};
		blueFireAnimation = new Animation<TextureRegion>(0.15f,blueFire);
		blueFireAnimation.setPlayMode(Animation.PlayMode.LOOP);
		purpleFire1 = new TextureRegion(overlay, 129, 0, 14, 13);
		purpleFire1.flip(false, true);
		purpleFire2 = new TextureRegion(overlay, 129, 14, 14, 13);
		purpleFire2.flip(false, true);
		purpleFire3 = new TextureRegion(overlay, 129, 28, 14, 13);
		purpleFire3.flip(false, true);
		TextureRegion [] purpleFire = {purpleFire1,purpleFire2,purpleFire3,purpleFire2};
		purpleFireAnimation = new Animation<TextureRegion>(0.15f,purpleFire);
		purpleFireAnimation.setPlayMode(Animation.PlayMode.LOOP);
		torchOverlay = new TextureRegion(overlay, 34, 46, 14, 14);
		torchOverlay.flip(false, true);
		// smallGrass and darkSmallGrass are 16 wide but only 7 tall, one above the other at y 43
		// and 52.
		smallGrass = new TextureRegion(overlay, 66, 43, 16, 7);
		smallGrass.flip(false, true);
		darkSmallGrass = new TextureRegion(overlay, 66, 52, 16, 7);
		darkSmallGrass.flip(false, true);
		// lyteStatue is the only 32 by 32 cut here, twice a tile in each direction.
		lyteStatue = new TextureRegion(overlay, 0, 64, 32, 32);
		lyteStatue.flip(false, true);
		// The three doors are 12 by 16, spaced 16 pixels apart on row y 64.
		redDoor = new TextureRegion(overlay, 34, 64, 12, 16);
		redDoor.flip(false, true);
		blueDoor = new TextureRegion(overlay, 50, 64, 12, 16);
		blueDoor.flip(false, true);
		gate = new TextureRegion(overlay, 66, 64, 12, 16);
		gate.flip(false, true);
		// The six teleport pads fill the 16-pixel column at x 112 from y 0 to 80, in the order
		// red, blue, green, purple, orange and yellow.
		teleportRed = new TextureRegion(overlay, 112, 0, 16, 16);
		teleportRed.flip(false, true);
		teleportBlue = new TextureRegion(overlay, 112, 16, 16, 16);
		teleportBlue.flip(false, true);
		teleportGreen = new TextureRegion(overlay, 112, 32, 16, 16);
		teleportGreen.flip(false, true);
		teleportPurple = new TextureRegion(overlay, 112, 48, 16, 16);
		teleportPurple.flip(false, true);
		teleportOrange = new TextureRegion(overlay, 112, 64, 16, 16);
		teleportOrange.flip(false, true);
		teleportYellow = new TextureRegion(overlay, 112, 80, 16, 16);
		teleportYellow.flip(false, true);
		// The four element tiles sit on row y 82 at 16-pixel steps from x 34: flame, earth, water,
		// then storm.
		flameTile = new TextureRegion(overlay, 34, 82, 16, 16);
		flameTile.flip(false, true);
		earthTile = new TextureRegion(overlay, 50, 82, 16, 16);
		earthTile.flip(false, true);
		waterTile = new TextureRegion(overlay, 66, 82, 16, 16);
		waterTile.flip(false, true);
		stormTile = new TextureRegion(overlay, 82, 82, 16, 16);
		stormTile.flip(false, true);
	}
	
	/**
	 * Loads heads.png and cuts 66 head regions, each 16 by 12, from a gapless grid where x is 16
	 * times the column and y is 12 times the row. Column 0 holds the six colour-named heads.
	 * Columns 1 to 5 hold the forward set and columns 6 to 10 the Flip set, with the same
	 * hair-colour order and the same row meaning in both halves.
	 */
	public static void loadHeads() {
		heads = new Texture(Gdx.files.internal("heads.png"));
		heads.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// The colour-named heads stack down column 0 at y 0, 12, 24, 36, 48 and 60, with no
		// padding between them.
		head = new TextureRegion(heads, 0, 0, 16, 12);
		head.flip(false, true);
		headBlue = new TextureRegion(heads, 0, 12, 16, 12);
		headBlue.flip(false, true);
		headRed = new TextureRegion(heads, 0, 24, 16, 12);
		headRed.flip(false, true);
		headGreen = new TextureRegion(heads, 0, 36, 16, 12);
		headGreen.flip(false, true);
		headTeal = new TextureRegion(heads, 0, 48, 16, 12);
		headTeal.flip(false, true);
		headAqua = new TextureRegion(heads, 0, 60, 16, 12);
		headAqua.flip(false, true);
		
		// Hair colour is the column: Blonde at x 16, Brown 32, Dark 48, Grey 64 and Black 80. The
		// number in the name is the row within the gender block, so male1 is y 0, male2 is y 12
		// and male3 is y 24.
		male1Blonde = new TextureRegion(heads, 16, 0, 16, 12);
		male1Blonde.flip(false, true);
		male1Brown = new TextureRegion(heads, 32, 0, 16, 12);
		male1Brown.flip(false, true);
		male1Dark = new TextureRegion(heads, 48, 0, 16, 12);
		male1Dark.flip(false, true);
		male1Grey = new TextureRegion(heads, 64, 0, 16, 12);
		male1Grey.flip(false, true);
		male1Black = new TextureRegion(heads, 80, 0, 16, 12);
		male1Black.flip(false, true);
		
		male2Blonde = new TextureRegion(heads, 16, 12, 16, 12);
		male2Blonde.flip(false, true);
		male2Brown = new TextureRegion(heads, 32, 12, 16, 12);
		male2Brown.flip(false, true);
		male2Dark = new TextureRegion(heads, 48, 12, 16, 12);
		male2Dark.flip(false, true);
		male2Grey = new TextureRegion(heads, 64, 12, 16, 12);
		male2Grey.flip(false, true);
		male2Black = new TextureRegion(heads, 80, 12, 16, 12);
		male2Black.flip(false, true);
	
		male3Blonde = new TextureRegion(heads, 16, 24, 16, 12);
		male3Blonde.flip(false, true);
		male3Brown = new TextureRegion(heads, 32, 24, 16, 12);
		male3Brown.flip(false, true);
		male3Dark = new TextureRegion(heads, 48, 24, 16, 12);
		male3Dark.flip(false, true);
		male3Grey = new TextureRegion(heads, 64, 24, 16, 12);
		male3Grey.flip(false, true);
		male3Black = new TextureRegion(heads, 80, 24, 16, 12);
		male3Black.flip(false, true);
		
		// Female rows continue below the males at y 36, 48 and 60. As a worked example,
		// female2Grey is column 4 (Grey) and row 4 (the second female row), giving (64, 48).
		female1Blonde = new TextureRegion(heads, 16, 36, 16, 12);
		female1Blonde.flip(false, true);
		female1Brown = new TextureRegion(heads, 32, 36, 16, 12);
		female1Brown.flip(false, true);
		female1Dark = new TextureRegion(heads, 48, 36, 16, 12);
		female1Dark.flip(false, true);
		female1Grey = new TextureRegion(heads, 64, 36, 16, 12);
		female1Grey.flip(false, true);
		female1Black = new TextureRegion(heads, 80, 36, 16, 12);
		female1Black.flip(false, true);
		
		female2Blonde = new TextureRegion(heads, 16, 48, 16, 12);
		female2Blonde.flip(false, true);
		female2Brown = new TextureRegion(heads, 32, 48, 16, 12);
		female2Brown.flip(false, true);
		female2Dark = new TextureRegion(heads, 48, 48, 16, 12);
		female2Dark.flip(false, true);
		female2Grey = new TextureRegion(heads, 64, 48, 16, 12);
		female2Grey.flip(false, true);
		female2Black = new TextureRegion(heads, 80, 48, 16, 12);
		female2Black.flip(false, true);
	
		female3Blonde = new TextureRegion(heads, 16, 60, 16, 12);
		female3Blonde.flip(false, true);
		female3Brown = new TextureRegion(heads, 32, 60, 16, 12);
		female3Brown.flip(false, true);
		female3Dark = new TextureRegion(heads, 48, 60, 16, 12);
		female3Dark.flip(false, true);
		female3Grey = new TextureRegion(heads, 64, 60, 16, 12);
		female3Grey.flip(false, true);
		female3Black = new TextureRegion(heads, 80, 60, 16, 12);
		female3Black.flip(false, true);
		
		// The Flip heads reuse the same layout shifted 80 pixels right, from x 96: maleFlip1Blonde
		// at (96, 0) corresponds to male1Blonde at (16, 0). The only flip applied here is the
		// vertical one every region gets, so any horizontal mirroring comes from the sheet art,
		// not from this code.
		maleFlip1Blonde = new TextureRegion(heads, 96, 0, 16, 12);
		maleFlip1Blonde.flip(false, true);
		maleFlip1Brown = new TextureRegion(heads, 112, 0, 16, 12);
		maleFlip1Brown.flip(false, true);
		maleFlip1Dark = new TextureRegion(heads, 128, 0, 16, 12);
		maleFlip1Dark.flip(false, true);
		maleFlip1Grey = new TextureRegion(heads, 144, 0, 16, 12);
		maleFlip1Grey.flip(false, true);
		maleFlip1Black = new TextureRegion(heads, 160, 0, 16, 12);
		maleFlip1Black.flip(false, true);
		
		maleFlip2Blonde = new TextureRegion(heads, 96, 12, 16, 12);
		maleFlip2Blonde.flip(false, true);
		maleFlip2Brown = new TextureRegion(heads, 112, 12, 16, 12);
		maleFlip2Brown.flip(false, true);
		maleFlip2Dark = new TextureRegion(heads, 128, 12, 16, 12);
		maleFlip2Dark.flip(false, true);
		maleFlip2Grey = new TextureRegion(heads, 144, 12, 16, 12);
		maleFlip2Grey.flip(false, true);
		maleFlip2Black = new TextureRegion(heads, 160, 12, 16, 12);
		maleFlip2Black.flip(false, true);
		
		maleFlip3Blonde = new TextureRegion(heads, 96, 24, 16, 12);
		maleFlip3Blonde.flip(false, true);
		maleFlip3Brown = new TextureRegion(heads, 112, 24, 16, 12);
		maleFlip3Brown.flip(false, true);
		maleFlip3Dark = new TextureRegion(heads, 128, 24, 16, 12);
		maleFlip3Dark.flip(false, true);
		maleFlip3Grey = new TextureRegion(heads, 144, 24, 16, 12);
		maleFlip3Grey.flip(false, true);
		maleFlip3Black = new TextureRegion(heads, 160, 24, 16, 12);
		maleFlip3Black.flip(false, true);
		
		femaleFlip1Blonde = new TextureRegion(heads, 96, 36, 16, 12);
		femaleFlip1Blonde.flip(false, true);
		femaleFlip1Brown = new TextureRegion(heads, 112, 36, 16, 12);
		femaleFlip1Brown.flip(false, true);
		femaleFlip1Dark = new TextureRegion(heads, 128, 36, 16, 12);
		femaleFlip1Dark.flip(false, true);
		femaleFlip1Grey = new TextureRegion(heads, 144, 36, 16, 12);
		femaleFlip1Grey.flip(false, true);
		femaleFlip1Black = new TextureRegion(heads, 160, 36, 16, 12);
		femaleFlip1Black.flip(false, true);
		
		femaleFlip2Blonde = new TextureRegion(heads, 96, 48, 16, 12);
		femaleFlip2Blonde.flip(false, true);
		femaleFlip2Brown = new TextureRegion(heads, 112, 48, 16, 12);
		femaleFlip2Brown.flip(false, true);
		femaleFlip2Dark = new TextureRegion(heads, 128, 48, 16, 12);
		femaleFlip2Dark.flip(false, true);
		femaleFlip2Grey = new TextureRegion(heads, 144, 48, 16, 12);
		femaleFlip2Grey.flip(false, true);
		femaleFlip2Black = new TextureRegion(heads, 160, 48, 16, 12);
		femaleFlip2Black.flip(false, true);
		
		femaleFlip3Blonde = new TextureRegion(heads, 96, 60, 16, 12);
		femaleFlip3Blonde.flip(false, true);
		femaleFlip3Brown = new TextureRegion(heads, 112, 60, 16, 12);
		femaleFlip3Brown.flip(false, true);
		femaleFlip3Dark = new TextureRegion(heads, 128, 60, 16, 12);
		femaleFlip3Dark.flip(false, true);
		femaleFlip3Grey = new TextureRegion(heads, 144, 60, 16, 12);
		femaleFlip3Grey.flip(false, true);
		femaleFlip3Black = new TextureRegion(heads, 160, 60, 16, 12);
		femaleFlip3Black.flip(false, true);
		
	}
	
	/**
	 * Loads sprites.png and builds character frames and animations. Frames are 16 by 16 on an
	 * 18-pixel pitch, so a cell's origin is (18 × column, 18 × row); knyte1 at (0, 270), for
	 * example, is column 0, row 15. Many animations reuse a frame cut in an earlier block, so
	 * block order matters. An array built before its shared frame is assigned would put null into
	 * the animation.
	 */
	public static void loadSprites() {
		//GHOST-----------------------------------------------------------------
		sprites = new Texture(Gdx.files.internal("sprites.png"));
		// Nearest filtering matters most here. The 16-pixel characters are scaled up on screen,
		// and linear filtering would blend their edge pixels with the gap around each cell.
		sprites.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		// The ghost frames are on row 5 (y 90), at columns 6 to 8 (x 108, 126 and 144).
		ghost1 = new TextureRegion(sprites, 108, 90, 16, 16);
		ghost1.flip(false, true);
		ghost2 = new TextureRegion(sprites, 126, 90, 16, 16);
		ghost2.flip(false, true);
		ghost3 = new TextureRegion(sprites, 144, 90, 16, 16);
		ghost3.flip(false, true);
		// Idle arrays of this kind start on the middle frame and play 2, 1, 2, 3, so frame 2 is
		// shown half the time. At 0.25 s per entry the cycle is exactly 1 s. A state time of 2.6 s
		// gives index 10 (2.6 / 0.25 = 10.4, truncated), and 10 modulo 4 is 2, which is ghost2.
		TextureRegion[] ghost = {ghost2, ghost1, ghost2, ghost3};
		ghostAnimation = new Animation<TextureRegion>(0.25f, ghost);
		ghostAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//PALADIN---------------------------------------------------------------
		paladin1 = new TextureRegion(sprites, 0, 0, 16, 16);
		paladin1.flip(false, true);
		paladin2 = new TextureRegion(sprites, 18, 0, 16, 16);
		paladin2.flip(false, true);
		paladin3 = new TextureRegion(sprites, 36, 0, 16, 16);
		paladin3.flip(false, true);
		// The walk arrays are six entries long, with frames 2 and 3 each held for two entries: 1,
		// 2, 2, 1, 3, 3. At 0.07 s per entry a full cycle lasts 0.42 s. A state time of 0.5 s
		// gives index 7 (0.5 / 0.07 ≈ 7.14, truncated), and 7 modulo 6 is 1, which is paladin2.
		TextureRegion[] paladin = {paladin1,paladin2,paladin2,paladin1,paladin3,paladin3};
		// 0.07 s is the shortest entry duration in this loader, well under the 0.25 s of the idle
		// and battle loops. It only maps elapsed time to a frame, so changing it changes how fast
		// the frames cycle.
		paladinAnimation = new Animation<TextureRegion>(0.07f, paladin);
		paladinAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//REAPER----------------------------------------------------------------
		reaper1 = new TextureRegion(sprites, 0, 18, 16, 16);
		reaper1.flip(false, true);
		reaper2 = new TextureRegion(sprites, 18, 18, 16, 16);
		reaper2.flip(false, true);
		reaper3 = new TextureRegion(sprites, 36, 18, 16, 16);
		reaper3.flip(false, true);
		TextureRegion[] reaper = {reaper1,reaper2,reaper2,reaper1,reaper3,reaper3};
		reaperAnimation = new Animation<TextureRegion>(0.07f, reaper);
		reaperAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//RANGER----------------------------------------------------------------
		ranger1 = new TextureRegion(sprites, 0, 36, 16, 16);
		ranger1.flip(false, true);
		ranger2 = new TextureRegion(sprites, 18, 36, 16, 16);
		ranger2.flip(false, true);
		ranger3 = new TextureRegion(sprites, 36, 36, 16, 16);
		ranger3.flip(false, true);
		TextureRegion[] ranger = {ranger1,ranger2,ranger2,ranger1,ranger3,ranger3};
		rangerAnimation = new Animation<TextureRegion>(0.07f, ranger);
		rangerAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SAGE------------------------------------------------------------------
		sage1 = new TextureRegion(sprites, 0, 54, 16, 16);
		sage1.flip(false, true);
		sage2 = new TextureRegion(sprites, 18, 54, 16, 16);
		sage2.flip(false, true);
		sage3 = new TextureRegion(sprites, 36, 54, 16, 16);
		sage3.flip(false, true);
		TextureRegion[] sage = {sage1,sage2,sage2,sage1,sage3,sage3};
		sageAnimation = new Animation<TextureRegion>(0.07f, sage);
		sageAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//NINJA-----------------------------------------------------------------
		ninja1 = new TextureRegion(sprites, 0, 72, 16, 16);
		ninja1.flip(false, true);
		ninja2 = new TextureRegion(sprites, 18, 72, 16, 16);
		ninja2.flip(false, true);
		ninja3 = new TextureRegion(sprites, 36, 72, 16, 16);
		ninja3.flip(false, true);
		TextureRegion[] ninja = {ninja1,ninja2,ninja2,ninja1,ninja3,ninja3};
		ninjaAnimation = new Animation<TextureRegion>(0.07f, ninja);
		ninjaAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//ORACLE----------------------------------------------------------------
		oracle1 = new TextureRegion(sprites, 0, 90, 16, 16);
		oracle1.flip(false, true);
		oracle2 = new TextureRegion(sprites, 18, 90, 16, 16);
		oracle2.flip(false, true);
		oracle3 = new TextureRegion(sprites, 36, 90, 16, 16);
		oracle3.flip(false, true);
		TextureRegion[] oracle = {oracle1,oracle2,oracle2,oracle1,oracle3,oracle3};
		oracleAnimation = new Animation<TextureRegion>(0.07f, oracle);
		oracleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//PALADIN FLIP----------------------------------------------------------
		paladinFlip1 = new TextureRegion(sprites, 216, 0, 16, 16);
		paladinFlip1.flip(false, true);
		paladinFlip2 = new TextureRegion(sprites, 234, 0, 16, 16);
		paladinFlip2.flip(false, true);
		paladinFlip3 = new TextureRegion(sprites, 252, 0, 16, 16);
		paladinFlip3.flip(false, true);
		TextureRegion[] paladinFlip = {paladinFlip1,paladinFlip2,paladinFlip2,paladinFlip1,paladinFlip3,paladinFlip3};
		paladinFlipAnimation = new Animation<TextureRegion>(0.07f, paladinFlip);
		paladinFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//REAPER FLIP-----------------------------------------------------------
		reaperFlip1 = new TextureRegion(sprites, 216, 18, 16, 16);
		reaperFlip1.flip(false, true);
		reaperFlip2 = new TextureRegion(sprites, 234, 18, 16, 16);
		reaperFlip2.flip(false, true);
		reaperFlip3 = new TextureRegion(sprites, 252, 18, 16, 16);
		reaperFlip3.flip(false, true);
		TextureRegion[] reaperFlip = {reaperFlip1,reaperFlip2,reaperFlip2,reaperFlip1,reaperFlip3,reaperFlip3};
		reaperFlipAnimation = new Animation<TextureRegion>(0.07f, reaperFlip);
		reaperFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//RANGER FLIP-----------------------------------------------------------
		rangerFlip1 = new TextureRegion(sprites, 216, 36, 16, 16);
		rangerFlip1.flip(false, true);
		rangerFlip2 = new TextureRegion(sprites, 234, 36, 16, 16);
		rangerFlip2.flip(false, true);
		rangerFlip3 = new TextureRegion(sprites, 252, 36, 16, 16);
		rangerFlip3.flip(false, true);
		TextureRegion[] rangerFlip = {rangerFlip1,rangerFlip2,rangerFlip2,rangerFlip1,rangerFlip3,rangerFlip3};
		rangerFlipAnimation = new Animation<TextureRegion>(0.07f, rangerFlip);
		rangerFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SAGE FLIP-------------------------------------------------------------
		sageFlip1 = new TextureRegion(sprites, 216, 54, 16, 16);
		sageFlip1.flip(false, true);
		sageFlip2 = new TextureRegion(sprites, 234, 54, 16, 16);
		sageFlip2.flip(false, true);
		sageFlip3 = new TextureRegion(sprites, 252, 54, 16, 16);
		sageFlip3.flip(false, true);
		TextureRegion[] sageFlip = {sageFlip1,sageFlip2,sageFlip2,sageFlip1,sageFlip3,sageFlip3};
		sageFlipAnimation = new Animation<TextureRegion>(0.07f, sageFlip);
		sageFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//LUMAN GUARD-----------------------------------------------------------
		lumanGuard1 = new TextureRegion(sprites, 108, 72, 16, 16);
		lumanGuard1.flip(false, true);
		lumanGuard2 = new TextureRegion(sprites, 126, 72, 16, 16);
		lumanGuard2.flip(false, true);
		lumanGuard3 = new TextureRegion(sprites, 144, 72, 16, 16);
		lumanGuard3.flip(false, true);
		TextureRegion[] lumanGuard = {lumanGuard2, lumanGuard1, lumanGuard2, lumanGuard3};
		lumanGuardAnimation = new Animation<TextureRegion>(0.25f, lumanGuard);
		lumanGuardAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SMITH-----------------------------------------------------------------
		smith1 = new TextureRegion(sprites, 162, 90, 16, 16);
		smith1.flip(false, true);
		smith2 = new TextureRegion(sprites, 180, 90, 16, 16);
		smith2.flip(false, true);
		smith3 = new TextureRegion(sprites, 198, 90, 16, 16);
		smith3.flip(false, true);
		TextureRegion[] smith = {smith2, smith1, smith2, smith3};
		smithAnimation = new Animation<TextureRegion>(0.25f, smith);
		smithAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//FLORIST---------------------------------------------------------------
		florist1 = new TextureRegion(sprites, 90, 90, 16, 16);
		florist1.flip(false, true);
		florist2 = new TextureRegion(sprites, 180, 108, 16, 16);
		florist2.flip(false, true);
		florist3 = new TextureRegion(sprites, 198, 108, 16, 16);
		florist3.flip(false, true);
		TextureRegion[] florist = {florist2, florist1, florist2, florist3};
		floristAnimation = new Animation<TextureRegion>(0.25f, florist);
		floristAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//BANDIT----------------------------------------------------------------
		bandit1 = new TextureRegion(sprites, 108, 0, 16, 16);
		bandit1.flip(false, true);
		bandit2 = new TextureRegion(sprites, 126, 0, 16, 16);
		bandit2.flip(false, true);
		bandit3 = new TextureRegion(sprites, 144, 0, 16, 16);
		bandit3.flip(false, true);
		TextureRegion[] bandit = {bandit2, bandit1, bandit2, bandit3};
		banditAnimation = new Animation<TextureRegion>(0.25f, bandit);
		banditAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//PALADIN BATTLE--------------------------------------------------------
		paladin4 = new TextureRegion(sprites, 54, 0, 16, 16);
		paladin4.flip(false, true);
		paladin5 = new TextureRegion(sprites, 72, 0, 16, 16);
		paladin5.flip(false, true);
		// paladin1 here is the same object that paladinAnimation holds, not a copy, so both
		// animations share one region. Any later change to that region's coordinates or flip
		// affects both.
		TextureRegion[] paladinBattle = {paladin1, paladin4, paladin5, paladin4};
		paladinBattleAnimation = new Animation<TextureRegion>(0.25f, paladinBattle);
		paladinBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//REAPER BATTLE---------------------------------------------------------
		reaper4 = new TextureRegion(sprites, 54, 18, 16, 16);
		reaper4.flip(false, true);
		reaper5 = new TextureRegion(sprites, 72, 18, 16, 16);
		reaper5.flip(false, true);
		TextureRegion[] reaperBattle = {reaper1, reaper4, reaper5, reaper4};
		reaperBattleAnimation = new Animation<TextureRegion>(0.25f, reaperBattle);
		reaperBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//RANGER BATTLE---------------------------------------------------------
		ranger4 = new TextureRegion(sprites, 54, 36, 16, 16);
		ranger4.flip(false, true);
		ranger5 = new TextureRegion(sprites, 72, 36, 16, 16);
		ranger5.flip(false, true);
		TextureRegion[] rangerBattle = {ranger1, ranger4, ranger5, ranger4};
		rangerBattleAnimation = new Animation<TextureRegion>(0.25f, rangerBattle);
		rangerBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		// The sage, ninja and oracle battle blocks follow the paladin pattern exactly, changing
		// only the row. Each must come after the walk block that cuts its first frame.
		sage4 = new TextureRegion(sprites, 54, 54, 16, 16);
		sage4.flip(false, true);
		sage5 = new TextureRegion(sprites, 72, 54, 16, 16);
		sage5.flip(false, true);
		TextureRegion[] sageBattle = {sage1, sage4, sage5, sage4};
		sageBattleAnimation = new Animation<TextureRegion>(0.25f, sageBattle);
		sageBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		ninja4 = new TextureRegion(sprites, 54, 72, 16, 16);
		ninja4.flip(false, true);
		ninja5 = new TextureRegion(sprites, 72, 72, 16, 16);
		ninja5.flip(false, true);
		TextureRegion[] ninjaBattle = {ninja1, ninja4, ninja5, ninja4};
		ninjaBattleAnimation = new Animation<TextureRegion>(0.25f, ninjaBattle);
		ninjaBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		oracle4 = new TextureRegion(sprites, 54, 90, 16, 16);
		oracle4.flip(false, true);
		oracle5 = new TextureRegion(sprites, 72, 90, 16, 16);
		oracle5.flip(false, true);
		TextureRegion[] oracleBattle = {oracle1, oracle4, oracle5, oracle4};
		oracleBattleAnimation = new Animation<TextureRegion>(0.25f, oracleBattle);
		oracleBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//ORACLE FLIP-----------------------------------------------------------
		oracleFlip1 = new TextureRegion(sprites, 216, 180, 16, 16);
		oracleFlip1.flip(false, true);
		oracleFlip2 = new TextureRegion(sprites, 234, 180, 16, 16);
		oracleFlip2.flip(false, true);
		oracleFlip3 = new TextureRegion(sprites, 252, 180, 16, 16);
		oracleFlip3.flip(false, true);
		TextureRegion[] oracleFlip = {oracleFlip1, oracleFlip2, oracleFlip2, oracleFlip1, oracleFlip3, oracleFlip3};
		oracleFlipAnimation = new Animation<TextureRegion>(0.07f, oracleFlip);
		oracleFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SLIME-----------------------------------------------------------------
		slime1 = new TextureRegion(sprites, 108, 18, 16, 16);
		slime1.flip(false, true);
		slime2 = new TextureRegion(sprites, 126, 18, 16, 16);
		slime2.flip(false, true);
		slime3 = new TextureRegion(sprites, 144, 18, 16, 16);
		slime3.flip(false, true);
		TextureRegion[] slime = {slime1, slime2, slime3, slime2};
		slimeBattleAnimation = new Animation<TextureRegion>(0.25f, slime);
		slimeBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SNAKE-----------------------------------------------------------------
		snake1 = new TextureRegion(sprites, 108, 36, 16, 16);
		snake1.flip(false, true);
		snake2 = new TextureRegion(sprites, 126, 36, 16, 16);
		snake2.flip(false, true);
		// snakeBattleAnimation alternates two frames from row 2, columns 6 and 7, each held 0.25
		// s, for a 0.5 s cycle.
		TextureRegion[] snake = {snake1, snake2};
		snakeBattleAnimation = new Animation<TextureRegion>(0.25f, snake);
		snakeBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//ROCK------------------------------------------------------------------
		rock1 = new TextureRegion(sprites, 144, 36, 16, 16);
		rock1.flip(false, true);
		// getKeyFrame on a one-entry animation returns rock1 for any state time. It still has the
		// Animation type, so it fits the same field type as the other monster loops.
		TextureRegion[] rock = {rock1};
		rockBattleAnimation = new Animation<TextureRegion>(0.25f, rock);
		rockBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SNOW SHROOM-----------------------------------------------------------
		snowshroom1 = new TextureRegion(sprites, 54, 126, 16, 16);
		snowshroom1.flip(false, true);
		snowshroom2 = new TextureRegion(sprites, 72, 126, 16, 16);
		snowshroom2.flip(false, true);
		snowshroom3 = new TextureRegion(sprites, 90, 126, 16, 16);
		snowshroom3.flip(false, true);
		TextureRegion[] snowshroom = {snowshroom1, snowshroom2, snowshroom3, snowshroom2};
		snowshroomBattleAnimation = new Animation<TextureRegion>(0.25f, snowshroom);
		snowshroomBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//EMBER SHROOM----------------------------------------------------------
		embershroom1 = new TextureRegion(sprites, 108, 126, 16, 16);
		embershroom1.flip(false, true);
		embershroom2 = new TextureRegion(sprites, 126, 126, 16, 16);
		embershroom2.flip(false, true);
		embershroom3 = new TextureRegion(sprites, 144, 126, 16, 16);
		embershroom3.flip(false, true);
		TextureRegion[] embershroom = {embershroom1, embershroom2, embershroom3, embershroom2};
		embershroomBattleAnimation = new Animation<TextureRegion>(0.25f, embershroom);
		embershroomBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//STORM SHROOM----------------------------------------------------------
		zapshroom1 = new TextureRegion(sprites, 162, 126, 16, 16);
		zapshroom1.flip(false, true);
		zapshroom2 = new TextureRegion(sprites, 180, 126, 16, 16);
		zapshroom2.flip(false, true);
		zapshroom3 = new TextureRegion(sprites, 198, 126, 16, 16);
		zapshroom3.flip(false, true);
		TextureRegion[] zapshroom = {zapshroom1, zapshroom2, zapshroom3, zapshroom2};
		zapshroomBattleAnimation = new Animation<TextureRegion>(0.25f, zapshroom);
		zapshroomBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//XAAN------------------------------------------------------------------
		xaan1 = new TextureRegion(sprites, 216, 72, 16, 16);
		xaan1.flip(false, true);
		xaan2 = new TextureRegion(sprites, 234, 72, 16, 16);
		xaan2.flip(false, true);
		xaan3 = new TextureRegion(sprites, 252, 72, 16, 16);
		xaan3.flip(false, true);
		// xaan plays 1, 2, 1, 3: it returns to the first frame between the other two, so xaan1 is
		// shown for half of each 1 s cycle. Its frames are at columns 12 to 14 of row 4.
		TextureRegion[] xaan = {xaan1, xaan2, xaan1, xaan3};
		xaanBattleAnimation = new Animation<TextureRegion>(0.25f, xaan);
		xaanBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//LANCER----------------------------------------------------------------
		lancer1 = new TextureRegion(sprites, 0, 108, 16, 16);
		lancer1.flip(false, true);
		lancer2 = new TextureRegion(sprites, 18, 108, 16, 16);
		lancer2.flip(false, true);
		lancer3 = new TextureRegion(sprites, 36, 108, 16, 16);
		lancer3.flip(false, true);
		TextureRegion[] lancer = {lancer1,lancer2,lancer2,lancer1,lancer3,lancer3};
		lancerAnimation = new Animation<TextureRegion>(0.07f, lancer);
		lancerAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//LANCER FLIP-----------------------------------------------------------
		lancerFlip1 = new TextureRegion(sprites, 0, 126, 16, 16);
		lancerFlip1.flip(false, true);
		lancerFlip2 = new TextureRegion(sprites, 18, 126, 16, 16);
		lancerFlip2.flip(false, true);
		lancerFlip3 = new TextureRegion(sprites, 36, 126, 16, 16);
		lancerFlip3.flip(false, true);
		TextureRegion[] lancerFlip = {lancerFlip1,lancerFlip2,lancerFlip2,lancerFlip1,lancerFlip3,lancerFlip3};
		lancerFlipAnimation = new Animation<TextureRegion>(0.07f, lancerFlip);
		lancerFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//LANCER BATTLE---------------------------------------------------------
		lancer4 = new TextureRegion(sprites, 54, 108, 16, 16);
		lancer4.flip(false, true);
		lancer5 = new TextureRegion(sprites, 72, 108, 16, 16);
		lancer5.flip(false, true);
		// lancerBattle plays 4, 5, 4, 1, so each cycle ends on the walk frame lancer1 instead of
		// starting on it as the other classes' battle loops do.
		TextureRegion[] lancerBattle = {lancer4, lancer5, lancer4, lancer1};
		lancerBattleAnimation = new Animation<TextureRegion>(0.25f, lancerBattle);
		lancerBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//LANCER SWING----------------------------------------------------------
		lancer6 = new TextureRegion(sprites, 90, 108, 16, 16);
		lancer6.flip(false, true);
		lancer7 = new TextureRegion(sprites, 108, 108, 16, 16);
		lancer7.flip(false, true);
		lancer8 = new TextureRegion(sprites, 126, 108, 16, 16);
		lancer8.flip(false, true);
		lancer9 = new TextureRegion(sprites, 144, 108, 16, 16);
		lancer9.flip(false, true);
		lancer10 = new TextureRegion(sprites, 162, 108, 16, 16);
		lancer10.flip(false, true);
		// The swing runs from battle frame lancer5 through lancer6 to lancer10 and returns to
		// lancer5. lancer5 is also part of lancerBattleAnimation, so the pose the swing ends on
		// matches a frame of the battle loop.
		TextureRegion[] lancerSwing = {lancer5, lancer6, lancer7,
									lancer8, lancer9, lancer10, lancer5};
		lancerSwingAnimation = new Animation<TextureRegion>(0.06f, lancerSwing);
		// NORMAL clamps the index to the last entry instead of wrapping, so the animation stays on
		// lancer5. Seven entries at 0.06 s make the swing 0.42 s long, and any later state time
		// keeps returning the final frame. The caller has to reset its own timer to play the swing
		// again.
		lancerSwingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//WULF------------------------------------------------------------------
		wulf1 = new TextureRegion(sprites, 216, 108, 16, 16);
		wulf1.flip(false, true);
		wulf2 = new TextureRegion(sprites, 234, 108, 16, 16);
		wulf2.flip(false, true);
		wulf3 = new TextureRegion(sprites, 252, 108, 16, 16);
		wulf3.flip(false, true);
		// wulf's battle loop uses columns 12 to 14 of row 6 (y 108), in the same 1, 2, 1, 3 order
		// as xaan.
		TextureRegion[] wulfBattle = {wulf1, wulf2, wulf1, wulf3};
		wulfBattleAnimation = new Animation<TextureRegion>(0.25f, wulfBattle);
		wulfBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		wulf4 = new TextureRegion(sprites, 216, 90, 16, 16);
		wulf4.flip(false, true);
		wulf5 = new TextureRegion(sprites, 234, 90, 16, 16);
		wulf5.flip(false, true);
		// The overworld wulf loop shares wulf1 with the battle loop and takes wulf4 and wulf5 from
		// the row above (y 90). It must stay after the battle block, because wulf1 is cut there.
		TextureRegion[] wulf = {wulf1, wulf5, wulf1, wulf4};
		wulfAnimation = new Animation<TextureRegion>(0.25f, wulf);
		wulfAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//ELDER-----------------------------------------------------------------
		elder1 = new TextureRegion(sprites, 252, 90, 16, 16);
		elder1.flip(false, true);
		elder2 = new TextureRegion(sprites, 234, 126, 16, 16);
		elder2.flip(false, true);
		elder3 = new TextureRegion(sprites, 252, 126, 16, 16);
		elder3.flip(false, true);
		TextureRegion[] elder = {elder1, elder2, elder3, elder2};
		elderAnimation = new Animation<TextureRegion>(0.25f, elder);
		elderAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//ASTRUM----------------------------------------------------------------
		astrum1 = new TextureRegion(sprites, 216, 144, 16, 16);
		astrum1.flip(false, true);
		astrum2 = new TextureRegion(sprites, 234, 144, 16, 16);
		astrum2.flip(false, true);
		astrum3 = new TextureRegion(sprites, 252, 144, 16, 16);
		astrum3.flip(false, true);
		TextureRegion[] astrum = {astrum1, astrum2, astrum3, astrum2};
		astrumAnimation = new Animation<TextureRegion>(0.25f, astrum);
		astrumAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//BEAR------------------------------------------------------------------
		bear1 = new TextureRegion(sprites, 0, 144, 16, 16);
		bear1.flip(false, true);
		bear2 = new TextureRegion(sprites, 18, 144, 16, 16);
		bear2.flip(false, true);
		bear3 = new TextureRegion(sprites, 36, 144, 16, 16);
		bear3.flip(false, true);
		TextureRegion[] bearBattle = {bear2, bear1, bear2, bear3};
		bearAnimation = new Animation<TextureRegion>(0.25f, bearBattle);
		bearAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//EAGLE-----------------------------------------------------------------
		eagle1 = new TextureRegion(sprites, 54, 144, 16, 16);
		eagle1.flip(false, true);
		eagle2 = new TextureRegion(sprites, 72, 144, 16, 16);
		eagle2.flip(false, true);
		eagle3 = new TextureRegion(sprites, 90, 144, 16, 16);
		eagle3.flip(false, true);
		TextureRegion[] eagleBattle = {eagle2, eagle1, eagle2, eagle3};
		eagleAnimation = new Animation<TextureRegion>(0.25f, eagleBattle);
		eagleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//AXE MERCENARY---------------------------------------------------------
		axeMercenary1 = new TextureRegion(sprites, 0, 162, 16, 16);
		axeMercenary1.flip(false, true);
		axeMercenary2 = new TextureRegion(sprites, 18, 162, 16, 16);
		axeMercenary2.flip(false, true);
		axeMercenary3 = new TextureRegion(sprites, 36, 162, 16, 16);
		axeMercenary3.flip(false, true);
		TextureRegion[] axeMercenaryBattle = {axeMercenary2, axeMercenary1, axeMercenary2, axeMercenary3};
		axeMercenaryAnimation = new Animation<TextureRegion>(0.25f, axeMercenaryBattle);
		axeMercenaryAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//SWORD MERCENARY-------------------------------------------------------
		swordMercenary1 = new TextureRegion(sprites, 54, 162, 16, 16);
		swordMercenary1.flip(false, true);
		swordMercenary2 = new TextureRegion(sprites, 72, 162, 16, 16);
		swordMercenary2.flip(false, true);
		swordMercenary3 = new TextureRegion(sprites, 90, 162, 16, 16);
		swordMercenary3.flip(false, true);
		TextureRegion[] swordMercenaryBattle = {swordMercenary2, swordMercenary1, swordMercenary2, swordMercenary3};
		swordMercenaryAnimation = new Animation<TextureRegion>(0.25f, swordMercenaryBattle);
		swordMercenaryAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//MACE MERCENARY--------------------------------------------------------
		maceMercenary1 = new TextureRegion(sprites, 108, 162, 16, 16);
		maceMercenary1.flip(false, true);
		maceMercenary2 = new TextureRegion(sprites, 126, 162, 16, 16);
		maceMercenary2.flip(false, true);
		maceMercenary3 = new TextureRegion(sprites, 144, 162, 16, 16);
		maceMercenary3.flip(false, true);
		TextureRegion[] maceMercenaryBattle = {maceMercenary2, maceMercenary1, maceMercenary2, maceMercenary3};
		maceMercenaryAnimation = new Animation<TextureRegion>(0.25f, maceMercenaryBattle);
		maceMercenaryAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//GAMBLER---------------------------------------------------------------
		gambler1 = new TextureRegion(sprites, 162, 162, 16, 16);
		gambler1.flip(false, true);
		gambler2 = new TextureRegion(sprites, 180, 162, 16, 16);
		gambler2.flip(false, true);
		gambler3 = new TextureRegion(sprites, 198, 162, 16, 16);
		gambler3.flip(false, true);
		TextureRegion[] gamblerBattle = {gambler2, gambler1, gambler2, gambler3};
		gamblerAnimation = new Animation<TextureRegion>(0.25f, gamblerBattle);
		gamblerAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//MERCENARY-------------------------------------------------------------
		mercenary1 = new TextureRegion(sprites, 54, 180, 16, 16);
		mercenary1.flip(false, true);
		mercenary2 = new TextureRegion(sprites, 72, 180, 16, 16);
		mercenary2.flip(false, true);
		mercenary3 = new TextureRegion(sprites, 90, 180, 16, 16);
		mercenary3.flip(false, true);
		TextureRegion[] mercenaryBattle = {mercenary2, mercenary1, mercenary2, mercenary3};
		mercenaryAnimation = new Animation<TextureRegion>(0.25f, mercenaryBattle);
		mercenaryAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//BERSERKER-------------------------------------------------------------
		berserker1 = new TextureRegion(sprites, 0, 180, 16, 16);
		berserker1.flip(false, true);
		berserker2 = new TextureRegion(sprites, 18, 180, 16, 16);
		berserker2.flip(false, true);
		berserker3 = new TextureRegion(sprites, 36, 180, 16, 16);
		berserker3.flip(false, true);
		TextureRegion[] berserkerBattle = {berserker2, berserker1, berserker2, berserker3};
		berserkerAnimation = new Animation<TextureRegion>(0.25f, berserkerBattle);
		berserkerAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//CLERIC----------------------------------------------------------------
		cleric1 = new TextureRegion(sprites, 108, 180, 16, 16);
		cleric1.flip(false, true);
		cleric2 = new TextureRegion(sprites, 126, 180, 16, 16);
		cleric2.flip(false, true);
		cleric3 = new TextureRegion(sprites, 144, 180, 16, 16);
		cleric3.flip(false, true);
		TextureRegion[] clericBattle = {cleric2, cleric1, cleric2, cleric3};
		clericAnimation = new Animation<TextureRegion>(0.25f, clericBattle);
		clericAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//FIGHTER---------------------------------------------------------------
		fighter1 = new TextureRegion(sprites, 162, 180, 16, 16);
		fighter1.flip(false, true);
		fighter2 = new TextureRegion(sprites, 180, 180, 16, 16);
		fighter2.flip(false, true);
		fighter3 = new TextureRegion(sprites, 198, 180, 16, 16);
		fighter3.flip(false, true);
		TextureRegion[] fighterBattle = {fighter2, fighter1, fighter2, fighter3};
		fighterAnimation = new Animation<TextureRegion>(0.25f, fighterBattle);
		fighterAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//WYTE------------------------------------------------------------------
		wyte1 = new TextureRegion(sprites, 180, 216, 16, 16);
		wyte1.flip(false, true);
		wyte2 = new TextureRegion(sprites, 198, 216, 16, 16);
		wyte2.flip(false, true);
		wyte3 = new TextureRegion(sprites, 216, 216, 16, 16);
		wyte3.flip(false, true);
		TextureRegion[] wyteBattle = {wyte2, wyte1, wyte2, wyte3};
		wyteAnimation = new Animation<TextureRegion>(0.25f, wyteBattle);
		wyteAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//IRON GUARD------------------------------------------------------------
		ironGuard1 = new TextureRegion(sprites, 0, 234, 16, 16);
		ironGuard1.flip(false, true);
		ironGuard2 = new TextureRegion(sprites, 18, 234, 16, 16);
		ironGuard2.flip(false, true);
		ironGuard3 = new TextureRegion(sprites, 36, 234, 16, 16);
		ironGuard3.flip(false, true);
		TextureRegion[] ironGuardBattle = {ironGuard2, ironGuard1, ironGuard2, ironGuard3};
		ironGuardAnimation = new Animation<TextureRegion>(0.25f, ironGuardBattle);
		ironGuardAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//NPC CATS--------------------------------------------------------------
		blackCatItem = new TextureRegion(sprites, 235, 219, 14, 14);
		blackCatItem.flip(false, true);
		blackCat1 = new TextureRegion(sprites, 234, 216, 16, 16);
		blackCat1.flip(false, true);
		// blackCat2 cuts the same cell one pixel higher, at y 215 instead of 216. Alternating the
		// two entries every 0.25 s therefore shifts the same art by one pixel, with no second
		// drawing. whiteCat repeats this at x 252.
		blackCat2 = new TextureRegion(sprites, 234, 215, 16, 16);
		blackCat2.flip(false, true);
		TextureRegion[] blackCatBattle = {blackCat2, blackCat1};
		blackCatAnimation = new Animation<TextureRegion>(0.25f, blackCatBattle);
		blackCatAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		whiteCat1 = new TextureRegion(sprites, 252, 216, 16, 16);
		whiteCat1.flip(false, true);
		whiteCat2 = new TextureRegion(sprites, 252, 215, 16, 16);
		whiteCat2.flip(false, true);
		TextureRegion[] whiteCatBattle = {whiteCat2, whiteCat1};
		whiteCatAnimation = new Animation<TextureRegion>(0.25f, whiteCatBattle);
		whiteCatAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//NPC CLOTHES-----------------------------------------------------------
		woolClothes = new TextureRegion(sprites, 198, 234, 16, 16);
		woolClothes.flip(false, true);
		blueDress = new TextureRegion(sprites, 216, 234, 16, 16);
		blueDress.flip(false, true);
		cottonClothes = new TextureRegion(sprites, 234, 234, 16, 16);
		cottonClothes.flip(false, true);
		whiteDress = new TextureRegion(sprites, 252, 234, 16, 16);
		whiteDress.flip(false, true);
		//SPIDER----------------------------------------------------------------
		spider1 = new TextureRegion(sprites, 108, 54, 16, 16);
		spider1.flip(false, true);
		spider2 = new TextureRegion(sprites, 126, 54, 16, 16);
		spider2.flip(false, true);
		spider3 = new TextureRegion(sprites, 144, 54, 16, 16);
		spider3.flip(false, true);
		TextureRegion[] spiderBattle = {spider2, spider1, spider2, spider3};
		spiderAnimation = new Animation<TextureRegion>(0.25f, spiderBattle);
		spiderAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//GHOST SHROOM----------------------------------------------------------
		ghostShroom1 = new TextureRegion(sprites, 54, 234, 16, 16);
		ghostShroom1.flip(false, true);
		ghostShroom2 = new TextureRegion(sprites, 72, 234, 16, 16);
		ghostShroom2.flip(false, true);
		ghostShroom3 = new TextureRegion(sprites, 90, 234, 16, 16);
		ghostShroom3.flip(false, true);
		TextureRegion[] ghostShroomBattle = {ghostShroom2, ghostShroom1, ghostShroom2, ghostShroom3};
		ghostShroomAnimation = new Animation<TextureRegion>(0.25f, ghostShroomBattle);
		ghostShroomAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//GHOST ENEMY-----------------------------------------------------------
		ghostEnemy1 = new TextureRegion(sprites, 108, 234, 16, 16);
		ghostEnemy1.flip(false, true);
		ghostEnemy2 = new TextureRegion(sprites, 108, 235, 16, 16);
		ghostEnemy2.flip(false, true);
		ghostEnemy3 = new TextureRegion(sprites, 108, 236, 16, 16);
		ghostEnemy3.flip(false, true);
		TextureRegion[] ghostEnemyBattle = {ghostEnemy2, ghostEnemy1, ghostEnemy2, ghostEnemy3};
		ghostEnemyAnimation = new Animation<TextureRegion>(0.25f, ghostEnemyBattle);
		ghostEnemyAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//WITCH-----------------------------------------------------------------
		witch1 = new TextureRegion(sprites, 90, 252, 16, 16);
		witch1.flip(false, true);
		witch2 = new TextureRegion(sprites, 108, 252, 16, 16);
		witch2.flip(false, true);
		witch3 = new TextureRegion(sprites, 126, 252, 16, 16);
		witch3.flip(false, true);
		TextureRegion[] witchBattle = {witch2, witch1, witch2, witch3};
		witchAnimation = new Animation<TextureRegion>(0.25f, witchBattle);
		witchAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//DARK SLIME------------------------------------------------------------
		darkSlime1 = new TextureRegion(sprites, 126, 234, 16, 16);
		darkSlime1.flip(false, true);
		darkSlime2 = new TextureRegion(sprites, 144, 234, 16, 16);
		darkSlime2.flip(false, true);
		darkSlime3 = new TextureRegion(sprites, 162, 234, 16, 16);
		darkSlime3.flip(false, true);
		TextureRegion[] darkSlime = {darkSlime1, darkSlime2, darkSlime3, darkSlime2};
		darkSlimeAnimation = new Animation<TextureRegion>(0.25f, darkSlime);
		darkSlimeAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//BAT-------------------------------------------------------------------
		bat1 = new TextureRegion(sprites, 180, 234, 16, 16);
		bat1.flip(false, true);
		bat2 = new TextureRegion(sprites, 234, 252, 16, 16);
		bat2.flip(false, true);
		bat3 = new TextureRegion(sprites, 252, 252, 16, 16);
		bat3.flip(false, true);
		TextureRegion[] bat = {bat1, bat2, bat3, bat2};
		batAnimation = new Animation<TextureRegion>(0.25f, bat);
		batAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		// The knyte row (y 270) holds eight frames: battle at columns 0 to 2, extra walk frames at
		// 3 and 4, and Flip frames at 5 to 7. bowyte continues the same row at columns 8 to 13.
		knyte1 = new TextureRegion(sprites, 0, 270, 16, 16);
		knyte1.flip(false, true);
		knyte2 = new TextureRegion(sprites, 18, 270, 16, 16);
		knyte2.flip(false, true);
		knyte3 = new TextureRegion(sprites, 36, 270, 16, 16);
		knyte3.flip(false, true);
		TextureRegion[] knyte = {knyte1, knyte2, knyte3, knyte2};
		knyteBattleAnimation = new Animation<TextureRegion>(0.25f, knyte);
		knyteBattleAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		knyte4 = new TextureRegion(sprites, 54, 270, 16, 16);
		knyte4.flip(false, true);
		knyte5 = new TextureRegion(sprites, 72, 270, 16, 16);
		knyte5.flip(false, true);
		// The knyte walk loop borrows knyte2 from the battle set as its middle frame and
		// alternates the two walk-only frames around it. This block must therefore follow the
		// battle block that cuts knyte2.
		TextureRegion[] knyteWalk = {knyte4, knyte2, knyte5, knyte2};
		knyteAnimation = new Animation<TextureRegion>(0.25f, knyteWalk);
		knyteAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		knyteFlip1 = new TextureRegion(sprites, 90, 270, 16, 16);
		knyteFlip1.flip(false, true);
		knyteFlip2 = new TextureRegion(sprites, 108, 270, 16, 16);
		knyteFlip2.flip(false, true);
		knyteFlip3 = new TextureRegion(sprites, 126, 270, 16, 16);
		knyteFlip3.flip(false, true);
		// knyteFlip uses the monster order and 0.25 s timing, unlike the six-entry, 0.07 s Flip
		// walks of the classes.
		TextureRegion[] knyteFlip = {knyteFlip1, knyteFlip2, knyteFlip3, knyteFlip2};
		knyteFlipAnimation = new Animation<TextureRegion>(0.25f, knyteFlip);
		knyteFlipAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//BOWYTE----------------------------------------------------------------
		bowyte1 = new TextureRegion(sprites, 144, 270, 16, 16);
		bowyte1.flip(false, true);
		bowyte2 = new TextureRegion(sprites, 162, 270, 16, 16);
		bowyte2.flip(false, true);
		bowyte3 = new TextureRegion(sprites, 180, 270, 16, 16);
		bowyte3.flip(false, true);
		// bowyte's idle loop uses the monster order 1, 2, 3, 2 over columns 8 to 10.
		TextureRegion[] bowyteregion = {bowyte1, bowyte2, bowyte3, bowyte2};
		bowyteAnimation = new Animation<TextureRegion>(0.25f, bowyteregion);
		bowyteAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		bowyte4 = new TextureRegion(sprites, 198, 270, 16, 16);
		bowyte4.flip(false, true);
		bowyte5 = new TextureRegion(sprites, 216, 270, 16, 16);
		bowyte5.flip(false, true);
		bowyte6 = new TextureRegion(sprites, 234, 270, 16, 16);
		bowyte6.flip(false, true);
		// The swing holds bowyte4 and bowyte5 for two entries each, shows bowyte6 once and ends on
		// bowyte2, a frame from the idle loop, so the pose it stops on matches the idle animation.
		TextureRegion[] bowyteregion2 = {bowyte4, bowyte4, bowyte5, bowyte5, bowyte6, bowyte2};
		bowyteSwingAnimation = new Animation<TextureRegion>(0.1f, bowyteregion2);
		// With 0.1 s entries and NORMAL mode, the swing lasts 0.6 s and then keeps returning
		// bowyte2. The caller must restart its own timer to swing again.
		bowyteSwingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//MYTE------------------------------------------------------------------
		myte1 = new TextureRegion(sprites, 0, 288, 16, 16);
		myte1.flip(false, true);
		myte2 = new TextureRegion(sprites, 18, 288, 16, 16);
		myte2.flip(false, true);
		myte3 = new TextureRegion(sprites, 36, 288, 16, 16);
		myte3.flip(false, true);
		TextureRegion[] myte = {myte1, myte2, myte3, myte2};
		myteAnimation = new Animation<TextureRegion>(0.25f, myte);
		myteAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		aquaSlime1 = new TextureRegion(sprites, 54, 288, 16, 16);
		aquaSlime1.flip(false, true);
		aquaSlime2 = new TextureRegion(sprites, 72, 288, 16, 16);
		aquaSlime2.flip(false, true);
		aquaSlime3 = new TextureRegion(sprites, 90, 288, 16, 16);
		aquaSlime3.flip(false, true);
		TextureRegion[] aquaSlime = {aquaSlime1, aquaSlime2, aquaSlime3, aquaSlime2};
		aquaSlimeAnimation = new Animation<TextureRegion>(0.25f, aquaSlime);
		aquaSlimeAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		fireSlime1 = new TextureRegion(sprites, 108, 288, 16, 16);
		fireSlime1.flip(false, true);
		fireSlime2 = new TextureRegion(sprites, 126, 288, 16, 16);
		fireSlime2.flip(false, true);
		fireSlime3 = new TextureRegion(sprites, 144, 288, 16, 16);
		fireSlime3.flip(false, true);
		TextureRegion[] fireSlime = {fireSlime1, fireSlime2, fireSlime3, fireSlime2};
		fireSlimeAnimation = new Animation<TextureRegion>(0.25f, fireSlime);
		fireSlimeAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		stormSlime1 = new TextureRegion(sprites, 162, 288, 16, 16);
		stormSlime1.flip(false, true);
		stormSlime2 = new TextureRegion(sprites, 180, 288, 16, 16);
		stormSlime2.flip(false, true);
		stormSlime3 = new TextureRegion(sprites, 198, 288, 16, 16);
		stormSlime3.flip(false, true);
		TextureRegion[] stormSlime = {stormSlime1, stormSlime2, stormSlime3, stormSlime2};
		stormSlimeAnimation = new Animation<TextureRegion>(0.25f, stormSlime);
		stormSlimeAnimation.setPlayMode(Animation.PlayMode.LOOP);
		//BANDIT ARCHER---------------------------------------------------------
		banditArcher1 = new TextureRegion(sprites, 216, 288, 16, 16);
		banditArcher1.flip(false, true);
		banditArcher2 = new TextureRegion(sprites, 234, 288, 16, 16);
		banditArcher2.flip(false, true);
		banditArcher3 = new TextureRegion(sprites, 252, 288, 16, 16);
		banditArcher3.flip(false, true);
		TextureRegion[] banditArcher = {banditArcher1, banditArcher2, banditArcher3, banditArcher2};
		banditArcherAnimation = new Animation<TextureRegion>(0.25f, banditArcher);
		banditArcherAnimation.setPlayMode(Animation.PlayMode.LOOP);
	}
	
	/**
	 * Loads tiles.png and cuts 16 by 16 map tiles from a grid that starts two pixels in. A cell's
	 * origin is (2 + 18 × column, 2 + 18 × row), with six columns at x 2, 20, 38, 56, 74 and 92.
	 * The cuts reach row 39 at y 704, so the sheet is read down to y 720. No animations are built
	 * here.
	 */
	public static void loadTiles() {
		tiles = new Texture(Gdx.files.internal("tiles.png"));
		tiles.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// The first row holds grass, tree and stone, followed by the top edge of the tree block.
		// The two-pixel start differs from sprites.png, whose grid starts at 0, so coordinates
		// cannot be copied between the two sheets.
		grass = new TextureRegion(tiles, 2, 2, 16, 16);
		grass.flip(false, true);
		tree = new TextureRegion(tiles, 20, 2, 16, 16);
		tree.flip(false, true);
		stone = new TextureRegion(tiles, 38, 2, 16, 16);
		stone.flip(false, true);
		
		treeUpLeft = new TextureRegion(tiles, 56, 2, 16, 16);
		treeUpLeft.flip(false, true);
		treeUp = new TextureRegion(tiles, 74, 2, 16, 16);
		treeUp.flip(false, true);
		treeUpRight = new TextureRegion(tiles, 92, 2, 16, 16);
		treeUpRight.flip(false, true);
		
		// The tree block is three by three in columns 3 to 5 over rows 0 to 2: the Up set on row
		// 0, left, middle and right on row 1, and the Bottom set on row 2. The corner pieces sit
		// in columns 0 and 1 of rows 1 and 2, with tallGrass and stump in column 2.
		treeUpLeftCorner = new TextureRegion(tiles, 2, 20, 16, 16);
		treeUpLeftCorner.flip(false, true);
		treeUpRightCorner = new TextureRegion(tiles, 20, 20, 16, 16);
		treeUpRightCorner.flip(false, true);
		tallGrass = new TextureRegion(tiles, 38, 20, 16, 16);
		tallGrass.flip(false, true);
		treeLeft = new TextureRegion(tiles, 56, 20, 16, 16);
		treeLeft.flip(false, true);
		treeMiddle = new TextureRegion(tiles, 74, 20, 16, 16);
		treeMiddle.flip(false, true);
		treeRight = new TextureRegion(tiles, 92, 20, 16, 16);
		treeRight.flip(false, true);
		
		treeBottomLeftCorner = new TextureRegion(tiles, 2, 38, 16, 16);
		treeBottomLeftCorner.flip(false, true);
		treeBottomRightCorner = new TextureRegion(tiles, 20, 38, 16, 16);
		treeBottomRightCorner.flip(false, true);
		stump = new TextureRegion(tiles, 38, 38, 16, 16);
		stump.flip(false, true);
		treeBottomLeft = new TextureRegion(tiles, 56, 38, 16, 16);
		treeBottomLeft.flip(false, true);
		treeBottom = new TextureRegion(tiles, 74, 38, 16, 16);
		treeBottom.flip(false, true);
		treeBottomRight = new TextureRegion(tiles, 92, 38, 16, 16);
		treeBottomRight.flip(false, true);
		
		logLeft = new TextureRegion(tiles, 2, 56, 16, 16);
		logLeft.flip(false, true);
		logRight = new TextureRegion(tiles, 20, 56, 16, 16);
		logRight.flip(false, true);
		stumpUpLeft = new TextureRegion(tiles, 38, 56, 16, 16);
		stumpUpLeft.flip(false, true);
		stumpUpRight = new TextureRegion(tiles, 56, 56, 16, 16);
		stumpUpRight.flip(false, true);
		// caveFloor and caveOutDoor share row 4, at columns 0 and 1. caveOutDoor is assigned much
		// further down but still belongs to this row.
		caveFloor = new TextureRegion(tiles, 2, 74, 16, 16);
		caveFloor.flip(false, true);
		stumpBottomLeft = new TextureRegion(tiles, 38, 74, 16, 16);
		stumpBottomLeft.flip(false, true);
		stumpBottomRight = new TextureRegion(tiles, 56, 74, 16, 16);
		stumpBottomRight.flip(false, true);
		
		// The cave walls form two three-by-three sets over rows 5 to 7: the plain set at columns 0
		// to 2 and the In set at columns 3 to 5. caveDoor and caveInDoor take the centre cell of
		// each set.
		caveUpLeft = new TextureRegion(tiles, 2, 92, 16, 16);
		caveUpLeft.flip(false, true);
		caveUp = new TextureRegion(tiles, 20, 92, 16, 16);
		caveUp.flip(false, true);
		caveUpRight = new TextureRegion(tiles, 38, 92, 16, 16);
		caveUpRight.flip(false, true);
		caveInUpLeft = new TextureRegion(tiles, 56, 92, 16, 16);
		caveInUpLeft.flip(false, true);
		caveInUp = new TextureRegion(tiles, 74, 92, 16, 16);
		caveInUp.flip(false, true);
		caveInUpRight = new TextureRegion(tiles, 92, 92, 16, 16);
		caveInUpRight.flip(false, true);
		
		caveLeft = new TextureRegion(tiles, 2, 110, 16, 16);
		caveLeft.flip(false, true);
		caveDoor = new TextureRegion(tiles, 20, 110, 16, 16);
		caveDoor.flip(false, true);
		caveRight = new TextureRegion(tiles, 38, 110, 16, 16);
		caveRight.flip(false, true);
		caveInLeft = new TextureRegion(tiles, 56, 110, 16, 16);
		caveInLeft.flip(false, true);
		caveInDoor = new TextureRegion(tiles, 74, 110, 16, 16);
		caveInDoor.flip(false, true);
		caveInRight = new TextureRegion(tiles, 92, 110, 16, 16);
		caveInRight.flip(false, true);
		
		caveBottomLeft = new TextureRegion(tiles, 2, 128, 16, 16);
		caveBottomLeft.flip(false, true);
		caveBottom = new TextureRegion(tiles, 20, 128, 16, 16);
		caveBottom.flip(false, true);
		caveBottomRight = new TextureRegion(tiles, 38, 128, 16, 16);
		caveBottomRight.flip(false, true);
		caveInBottomLeft = new TextureRegion(tiles, 56, 128, 16, 16);
		caveInBottomLeft.flip(false, true);
		caveInBottom = new TextureRegion(tiles, 74, 128, 16, 16);
		caveInBottom.flip(false, true);
		caveInBottomRight = new TextureRegion(tiles, 92, 128, 16, 16);
		caveInBottomRight.flip(false, true);
		
		bridgeLeft = new TextureRegion(tiles, 2, 146, 16, 16);
		bridgeLeft.flip(false, true);
		bridge = new TextureRegion(tiles, 20, 146, 16, 16);
		bridge.flip(false, true);
		bridgeRight = new TextureRegion(tiles, 38, 146, 16, 16);
		bridgeRight.flip(false, true);
		torch = new TextureRegion(tiles, 56, 146, 16, 16);
		torch.flip(false, true);
		
		// The water pieces are scattered. waterUpLeft and waterUpRight end row 8, waterInUpLeft
		// and waterInUpRight start row 9, and waterRight, waterLeft and waterUp stack in column 2
		// on rows 9 to 11. The water tile itself is at (74, 182).
		waterUpLeft = new TextureRegion(tiles, 74, 146, 16, 16);
		waterUpLeft.flip(false, true);
		waterUpRight = new TextureRegion(tiles, 92, 146, 16, 16);
		waterUpRight.flip(false, true);
		waterInUpLeft = new TextureRegion(tiles, 2, 164, 16, 16);
		waterInUpLeft.flip(false, true);
		waterInUpRight = new TextureRegion(tiles, 20, 164, 16, 16);
		waterInUpRight.flip(false, true);
		
		waterRight = new TextureRegion(tiles, 38, 164, 16, 16);
		waterRight.flip(false, true);
		waterLeft = new TextureRegion(tiles, 38, 182, 16, 16);
		waterLeft.flip(false, true);
		waterUp = new TextureRegion(tiles, 38, 200, 16, 16);
		waterUp.flip(false, true);
		water = new TextureRegion(tiles, 74, 182, 16, 16);
		water.flip(false, true);
		
		// The cave water edges form a three-by-three block in columns 3 to 5 over rows 9 to 11.
		// The plain water tile at (74, 182) is its centre cell.
		caveWaterUpLeft = new TextureRegion(tiles, 56, 164, 16, 16);
		caveWaterUpLeft.flip(false, true);
		caveWaterUpRight = new TextureRegion(tiles, 92, 164, 16, 16);
		caveWaterUpRight.flip(false, true);
		caveWaterUp = new TextureRegion(tiles, 74, 164, 16, 16);
		caveWaterUp.flip(false, true);
		caveWaterRight = new TextureRegion(tiles, 92, 182, 16, 16);
		caveWaterRight.flip(false, true);
		caveWaterDownRight = new TextureRegion(tiles, 92, 200, 16, 16);
		caveWaterDownRight.flip(false, true);
		caveWaterDownLeft = new TextureRegion(tiles, 56, 200, 16, 16);
		caveWaterDownLeft.flip(false, true);
		caveWaterDown = new TextureRegion(tiles, 74, 200, 16, 16);
		caveWaterDown.flip(false, true);
		caveWaterLeft = new TextureRegion(tiles, 56, 182, 16, 16);
		caveWaterLeft.flip(false, true);
		
		caveBridgeUpRight = new TextureRegion(tiles, 20, 182, 16, 16);
		caveBridgeUpRight.flip(false, true);
		caveBridgeUpLeft = new TextureRegion(tiles, 2, 182, 16, 16);
		caveBridgeUpLeft.flip(false, true);
		caveOutDoor = new TextureRegion(tiles, 20, 74, 16, 16);
		caveOutDoor.flip(false, true);
		
		caveCornerUpLeft = new TextureRegion(tiles, 74, 56, 16, 16);
		caveCornerUpLeft.flip(false, true);
		caveCornerUpRight = new TextureRegion(tiles, 92, 56, 16, 16);
		caveCornerUpRight.flip(false, true);
		caveCornerDownLeft = new TextureRegion(tiles, 74, 74, 16, 16);
		caveCornerDownLeft.flip(false, true);
		caveCornerDownRight = new TextureRegion(tiles, 92, 74, 16, 16);
		caveCornerDownRight.flip(false, true);
		// poleUp and poleDown take the first two cells of row 11, and doublePole starts row 12,
		// below caveBridgeUpLeft and caveBridgeUpRight on row 10.
		poleUp = new TextureRegion(tiles, 2, 200, 16, 16);
		poleUp.flip(false, true);
		poleDown = new TextureRegion(tiles, 20, 200, 16, 16);
		poleDown.flip(false, true);
		doublePole = new TextureRegion(tiles, 2, 218, 16, 16);
		doublePole.flip(false, true);
		
		// The grass path set is three by three in columns 3 to 5 over rows 12 to 14, with
		// grassPath at its centre, (74, 236). The four In corners form a two-by-two block at
		// columns 1 and 2 of rows 12 and 13.
		grassPathInDownRight = new TextureRegion(tiles, 20, 218, 16, 16);
		grassPathInDownRight.flip(false, true);
		grassPathInDownLeft = new TextureRegion(tiles, 38, 218, 16, 16);
		grassPathInDownLeft.flip(false, true);
		grassPathInUpRight = new TextureRegion(tiles, 20, 236, 16, 16);
		grassPathInUpRight.flip(false, true);
		grassPathInUpLeft = new TextureRegion(tiles, 38, 236, 16, 16);
		grassPathInUpLeft.flip(false, true);
		grassPathUpLeft = new TextureRegion(tiles, 56, 218, 16, 16);
		grassPathUpLeft.flip(false, true);
		grassPathUp = new TextureRegion(tiles, 74, 218, 16, 16);
		grassPathUp.flip(false, true);
		grassPathUpRight = new TextureRegion(tiles, 92, 218, 16, 16);
		grassPathUpRight.flip(false, true);
		grassPathRight = new TextureRegion(tiles, 92, 236, 16, 16);
		grassPathRight.flip(false, true);
		grassPath = new TextureRegion(tiles, 74, 236, 16, 16);
		grassPath.flip(false, true);
		grassPathLeft = new TextureRegion(tiles, 56, 236, 16, 16);
		grassPathLeft.flip(false, true);
		grassPathDownLeft = new TextureRegion(tiles, 56, 254, 16, 16);
		grassPathDownLeft.flip(false, true);
		grassPathDown = new TextureRegion(tiles, 74, 254, 16, 16);
		grassPathDown.flip(false, true);
		grassPathDownRight = new TextureRegion(tiles, 92, 254, 16, 16);
		grassPathDownRight.flip(false, true);
		// The houses are cut as separate tiles. The green house takes rows 14 and 15 at columns 0
		// to 2, the wooden house row 16 below it, and the black house rows 15 and 16 at columns 3
		// to 5. woodenDoor starts row 13.
		woodenDoor = new TextureRegion(tiles, 2, 236, 16, 16);
		woodenDoor.flip(false, true);
		greenHouseUpLeft = new TextureRegion(tiles, 2, 254, 16, 16);
		greenHouseUpLeft.flip(false, true);
		greenHouseUp = new TextureRegion(tiles, 20, 254, 16, 16);
		greenHouseUp.flip(false, true);
		greenHouseUpRight = new TextureRegion(tiles, 38, 254, 16, 16);
		greenHouseUpRight.flip(false, true);
		greenHouseDownLeft = new TextureRegion(tiles, 2, 272, 16, 16);
		greenHouseDownLeft.flip(false, true);
		greenHouseDown = new TextureRegion(tiles, 20, 272, 16, 16);
		greenHouseDown.flip(false, true);
		greenHouseDownRight = new TextureRegion(tiles, 38, 272, 16, 16);
		greenHouseDownRight.flip(false, true);
		woodenHouseLeft = new TextureRegion(tiles, 2, 290, 16, 16);
		woodenHouseLeft.flip(false, true);
		woodenHouse = new TextureRegion(tiles, 20, 290, 16, 16);
		woodenHouse.flip(false, true);
		woodenHouseRight = new TextureRegion(tiles, 38, 290, 16, 16);
		woodenHouseRight.flip(false, true);
		blackHouseUpLeft = new TextureRegion(tiles, 56, 272, 16, 16);
		blackHouseUpLeft.flip(false, true);
		blackHouseUp = new TextureRegion(tiles, 74, 272, 16, 16);
		blackHouseUp.flip(false, true);
		blackHouseUpRight = new TextureRegion(tiles, 92, 272, 16, 16);
		blackHouseUpRight.flip(false, true);
		
		blackHouseBottomLeft = new TextureRegion(tiles, 56, 290, 16, 16);
		blackHouseBottomLeft.flip(false, true);
		blackHouseBottom = new TextureRegion(tiles, 74, 290, 16, 16);
		blackHouseBottom.flip(false, true);
		blackHouseBottomRight = new TextureRegion(tiles, 92, 290, 16, 16);
		blackHouseBottomRight.flip(false, true);
		// The stone house, rows 17 and 18 at columns 3 to 5, has no bottom-centre piece of its
		// own. stoneDoor fills that cell at (74, 326).
		stoneHouseUpLeft = new TextureRegion(tiles, 56, 308, 16, 16);
		stoneHouseUpLeft.flip(false, true);
		stoneHouse = new TextureRegion(tiles, 74, 308, 16, 16);
		stoneHouse.flip(false, true);
		stoneHouseUpRight = new TextureRegion(tiles, 92, 308, 16, 16);
		stoneHouseUpRight.flip(false, true);
		stoneHouseBottomLeft = new TextureRegion(tiles, 56, 326, 16, 16);
		stoneHouseBottomLeft.flip(false, true);
		stoneHouseBottomRight = new TextureRegion(tiles, 92, 326, 16, 16);
		stoneHouseBottomRight.flip(false, true);
		stoneDoor = new TextureRegion(tiles, 74, 326, 16, 16);
		stoneDoor.flip(false, true);
		
		// The blue house mirrors the stone house's position in columns 0 to 2 of rows 17 and 18,
		// and does have its own bottom-centre piece.
		blueHouseUpLeft = new TextureRegion(tiles, 2, 308, 16, 16);
		blueHouseUpLeft.flip(false, true);
		blueHouseUp = new TextureRegion(tiles, 20, 308, 16, 16);
		blueHouseUp.flip(false, true);
		blueHouseUpRight = new TextureRegion(tiles, 38, 308, 16, 16);
		blueHouseUpRight.flip(false, true);
		blueHouseBottomLeft = new TextureRegion(tiles, 2, 326, 16, 16);
		blueHouseBottomLeft.flip(false, true);
		blueHouseBottom = new TextureRegion(tiles, 20, 326, 16, 16);
		blueHouseBottom.flip(false, true);
		blueHouseBottomRight = new TextureRegion(tiles, 38, 326, 16, 16);
		blueHouseBottomRight.flip(false, true);
		// The interior set on rows 19 to 22 places furniture in columns 0 to 2. A wooden floor
		// block fills columns 3 to 5 of rows 19 to 21, with woodFloorDoor as its bottom-centre
		// cell. Row 22 holds the rug, bed and bookcase pairs.
		smithSign = new TextureRegion(tiles, 2, 344, 16, 16);
		smithSign.flip(false, true);
		anvil = new TextureRegion(tiles, 20, 344, 16, 16);
		anvil.flip(false, true);
		counterUp = new TextureRegion(tiles, 38, 344, 16, 16);
		counterUp.flip(false, true);
		woodFloorUpLeft = new TextureRegion(tiles, 56, 344, 16, 16);
		woodFloorUpLeft.flip(false, true);
		woodFloorUp = new TextureRegion(tiles, 74, 344, 16, 16);
		woodFloorUp.flip(false, true);
		woodFloorUpRight = new TextureRegion(tiles, 92, 344, 16, 16);
		woodFloorUpRight.flip(false, true);
		counterLeft = new TextureRegion(tiles, 2, 362, 16, 16);
		counterLeft.flip(false, true);
		counter = new TextureRegion(tiles, 20, 362, 16, 16);
		counter.flip(false, true);
		counterCorner = new TextureRegion(tiles, 38, 362, 16, 16);
		counterCorner.flip(false, true);
		woodFloorLeft = new TextureRegion(tiles, 56, 362, 16, 16);
		woodFloorLeft.flip(false, true);
		woodFloor = new TextureRegion(tiles, 74, 362, 16, 16);
		woodFloor.flip(false, true);
		woodFloorRight = new TextureRegion(tiles, 92, 362, 16, 16);
		woodFloorRight.flip(false, true);
		crate = new TextureRegion(tiles, 2, 380, 16, 16);
		crate.flip(false, true);
		woodFloorDownLeft = new TextureRegion(tiles, 56, 380, 16, 16);
		woodFloorDownLeft.flip(false, true);
		woodFloorDoor = new TextureRegion(tiles, 74, 380, 16, 16);
		woodFloorDoor.flip(false, true);
		woodFloorDownRight = new TextureRegion(tiles, 92, 380, 16, 16);
		woodFloorDownRight.flip(false, true);
		potionSign = new TextureRegion(tiles, 20, 380, 16, 16);
		potionSign.flip(false, true);
		plant = new TextureRegion(tiles, 38, 380, 16, 16);
		plant.flip(false, true);
		rugLeft = new TextureRegion(tiles, 2, 398, 16, 16);
		rugLeft.flip(false, true);
		rugRight = new TextureRegion(tiles, 20, 398, 16, 16);
		rugRight.flip(false, true);
		bedLeft = new TextureRegion(tiles, 38, 398, 16, 16);
		bedLeft.flip(false, true);
		bedRight = new TextureRegion(tiles, 56, 398, 16, 16);
		bedRight.flip(false, true);
		bookcaseLeft = new TextureRegion(tiles, 74, 398, 16, 16);
		bookcaseLeft.flip(false, true);
		bookcaseRight = new TextureRegion(tiles, 92, 398, 16, 16);
		bookcaseRight.flip(false, true);
		
		// Row 23 holds stoneTile, ladderDown and blackTile, then three track pieces. Row 24 holds
		// sand and stairs, then trackEnd and three more track pieces.
		stoneTile = new TextureRegion(tiles, 2, 416, 16, 16);
		stoneTile.flip(false, true);
		ladderDown = new TextureRegion(tiles, 20, 416, 16, 16);
		ladderDown.flip(false, true);
		blackTile = new TextureRegion(tiles, 38, 416, 16, 16);
		blackTile.flip(false, true);
		trackUp = new TextureRegion(tiles, 56, 416, 16, 16);
		trackUp.flip(false, true);
		trackUpLeft = new TextureRegion(tiles, 74, 416, 16, 16);
		trackUpLeft.flip(false, true);
		trackUpRight = new TextureRegion(tiles, 92, 416, 16, 16);
		trackUpRight.flip(false, true);
		sand = new TextureRegion(tiles, 2, 434, 16, 16);
		sand.flip(false, true);
		stairs = new TextureRegion(tiles, 20, 434, 16, 16);
		stairs.flip(false, true);
		trackEnd = new TextureRegion(tiles, 38, 434, 16, 16);
		trackEnd.flip(false, true);
		trackLeft = new TextureRegion(tiles, 56, 434, 16, 16);
		trackLeft.flip(false, true);
		trackDownLeft = new TextureRegion(tiles, 74, 434, 16, 16);
		trackDownLeft.flip(false, true);
		trackDownRight = new TextureRegion(tiles, 92, 434, 16, 16);
		trackDownRight.flip(false, true);
		// The dark forest set is arranged like the tree block. It is three by three in columns 3
		// to 5 of rows 25 to 27, with corner pieces in columns 0 and 1 of rows 26 and 27 and the
		// logs at the start of row 28.
		caveGrass = new TextureRegion(tiles, 2, 452, 16, 16);
		caveGrass.flip(false, true);
		darkGrass = new TextureRegion(tiles, 20, 452, 16, 16);
		darkGrass.flip(false, true);
		darkTree = new TextureRegion(tiles, 38, 452, 16, 16);
		darkTree.flip(false, true);
		darkTreeUpLeft = new TextureRegion(tiles, 56, 452, 16, 16);
		darkTreeUpLeft.flip(false, true);
		darkTreeUp = new TextureRegion(tiles, 74, 452, 16, 16);
		darkTreeUp.flip(false, true);
		darkTreeUpRight = new TextureRegion(tiles, 92, 452, 16, 16);
		darkTreeUpRight.flip(false, true);
		
		darkTreeCornerUpLeft = new TextureRegion(tiles, 2, 470, 16, 16);
		darkTreeCornerUpLeft.flip(false, true);
		darkTreeCornerUpRight = new TextureRegion(tiles, 20, 470, 16, 16);
		darkTreeCornerUpRight.flip(false, true);
		darkTallGrass = new TextureRegion(tiles, 38, 470, 16, 16);
		darkTallGrass.flip(false, true);
		darkTreeLeft = new TextureRegion(tiles, 56, 470, 16, 16);
		darkTreeLeft.flip(false, true);
		darkTreeCenter = new TextureRegion(tiles, 74, 470, 16, 16);
		darkTreeCenter.flip(false, true);
		darkTreeRight = new TextureRegion(tiles, 92, 470, 16, 16);
		darkTreeRight.flip(false, true);
		
		darkTreeCornerDownLeft = new TextureRegion(tiles, 2, 488, 16, 16);
		darkTreeCornerDownLeft.flip(false, true);
		darkTreeCornerDownRight = new TextureRegion(tiles, 20, 488, 16, 16);
		darkTreeCornerDownRight.flip(false, true);
		darkTreeStump = new TextureRegion(tiles, 38, 488, 16, 16);
		darkTreeStump.flip(false, true);
		darkTreeBottomLeft = new TextureRegion(tiles, 56, 488, 16, 16);
		darkTreeBottomLeft.flip(false, true);
		darkTreeBottom = new TextureRegion(tiles, 74, 488, 16, 16);
		darkTreeBottom.flip(false, true);
		darkTreeBottomRight = new TextureRegion(tiles, 92, 488, 16, 16);
		darkTreeBottomRight.flip(false, true);
		darkLogLeft = new TextureRegion(tiles, 2, 506, 16, 16);
		darkLogLeft.flip(false, true);
		darkLogRight = new TextureRegion(tiles, 20, 506, 16, 16);
		darkLogRight.flip(false, true);
		
		// The stone wall pieces fill columns 2 to 5 of row 28 and columns 1 to 5 of rows 29 and
		// 30. Column 0 of rows 29 and 30 holds churchRoofRight and roadEndRight instead, so the
		// wall block is not a clean rectangle.
		stoneWallUpLeft = new TextureRegion(tiles, 38, 506, 16, 16);
		stoneWallUpLeft.flip(false, true);
		stoneWallUp = new TextureRegion(tiles, 56, 506, 16, 16);
		stoneWallUp.flip(false, true);
		stoneWallUpEnd = new TextureRegion(tiles, 74, 506, 16, 16);
		stoneWallUpEnd.flip(false, true);
		stoneWallUpRight = new TextureRegion(tiles, 92, 506, 16, 16);
		stoneWallUpRight.flip(false, true);
		
		churchRoofRight = new TextureRegion(tiles, 2, 524, 16, 16);
		churchRoofRight.flip(false, true);
		stoneWallCenterEnd = new TextureRegion(tiles, 20, 524, 16, 16);
		stoneWallCenterEnd.flip(false, true);
		stoneWallCenterLeft = new TextureRegion(tiles, 38, 524, 16, 16);
		stoneWallCenterLeft.flip(false, true);
		stoneWallCenter1 = new TextureRegion(tiles, 56, 524, 16, 16);
		stoneWallCenter1.flip(false, true);
		stoneWallCenter2 = new TextureRegion(tiles, 74, 524, 16, 16);
		stoneWallCenter2.flip(false, true);
		stoneWallCenterRight = new TextureRegion(tiles, 92, 524, 16, 16);
		stoneWallCenterRight.flip(false, true);
		
		roadEndRight = new TextureRegion(tiles, 2, 542, 16, 16);
		roadEndRight.flip(false, true);
		stoneWallDownEnd = new TextureRegion(tiles, 20, 542, 16, 16);
		stoneWallDownEnd.flip(false, true);
		stoneWallDownLeft = new TextureRegion(tiles, 38, 542, 16, 16);
		stoneWallDownLeft.flip(false, true);
		stoneWallDown1 = new TextureRegion(tiles, 56, 542, 16, 16);
		stoneWallDown1.flip(false, true);
		stoneWallDown2 = new TextureRegion(tiles, 74, 542, 16, 16);
		stoneWallDown2.flip(false, true);
		stoneWallDownRight = new TextureRegion(tiles, 92, 542, 16, 16);
		stoneWallDownRight.flip(false, true);
		
		// Rows 31 to 33 hold the road. The up, centre and down road pieces fill columns 3 to 5,
		// and the road corners take columns 1 and 2 of rows 32 and 33. City and roof pieces fill
		// the remaining cells.
		roadEndLeft = new TextureRegion(tiles, 2, 560, 16, 16);
		roadEndLeft.flip(false, true);
		cityFloor = new TextureRegion(tiles, 20, 560, 16, 16);
		cityFloor.flip(false, true);
		cityBlacksmith = new TextureRegion(tiles, 38, 560, 16, 16);
		cityBlacksmith.flip(false, true);
		roadUpLeft = new TextureRegion(tiles, 56, 560, 16, 16);
		roadUpLeft.flip(false, true);
		roadUp = new TextureRegion(tiles, 74, 560, 16, 16);
		roadUp.flip(false, true);
		roadUpRight = new TextureRegion(tiles, 92, 560, 16, 16);
		roadUpRight.flip(false, true);
		
		cityAlchemist = new TextureRegion(tiles, 2, 578, 16, 16);
		cityAlchemist.flip(false, true);
		roadCornerUpLeft = new TextureRegion(tiles, 20, 578, 16, 16);
		roadCornerUpLeft.flip(false, true);
		roadCornerUpRight = new TextureRegion(tiles, 38, 578, 16, 16);
		roadCornerUpRight.flip(false, true);
		roadLeft = new TextureRegion(tiles, 56, 578, 16, 16);
		roadLeft.flip(false, true);
		road = new TextureRegion(tiles, 74, 578, 16, 16);
		road.flip(false, true);
		roadRight = new TextureRegion(tiles, 92, 578, 16, 16);
		roadRight.flip(false, true);
		
		churchRoofLeft = new TextureRegion(tiles, 2, 596, 16, 16);
		churchRoofLeft.flip(false, true);
		roadCornerDownLeft = new TextureRegion(tiles, 20, 596, 16, 16);
		roadCornerDownLeft.flip(false, true);
		roadCornerDownRight = new TextureRegion(tiles, 38, 596, 16, 16);
		roadCornerDownRight.flip(false, true);
		roadDownLeft = new TextureRegion(tiles, 56, 596, 16, 16);
		roadDownLeft.flip(false, true);
		roadDown = new TextureRegion(tiles, 74, 596, 16, 16);
		roadDown.flip(false, true);
		roadDownRight = new TextureRegion(tiles, 92, 596, 16, 16);
		roadDownRight.flip(false, true);
		
		// The church roof is spread over several rows. Roof top and up pieces are in columns 0 to
		// 3 of row 34, the lower roof and church walls in columns 0 to 3 of row 35, and
		// churchRoofRight and churchRoofLeft in column 0 of rows 29 and 33.
		churchRoofUpLeft = new TextureRegion(tiles, 2, 614, 16, 16);
		churchRoofUpLeft.flip(false, true);
		churchRoofTopLeft = new TextureRegion(tiles, 20, 614, 16, 16);
		churchRoofTopLeft.flip(false, true);
		churchRoofTopRight = new TextureRegion(tiles, 38, 614, 16, 16);
		churchRoofTopRight.flip(false, true);
		churchRoofUpRight = new TextureRegion(tiles, 56, 614, 16, 16);
		churchRoofUpRight.flip(false, true);
		torchLeft = new TextureRegion(tiles, 74, 614, 16, 16);
		torchLeft.flip(false, true);
		torchRight = new TextureRegion(tiles, 92, 614, 16, 16);
		torchRight.flip(false, true);
		
		churchRoofDownLeft = new TextureRegion(tiles, 2, 632, 16, 16);
		churchRoofDownLeft.flip(false, true);
		churchLeft = new TextureRegion(tiles, 20, 632, 16, 16);
		churchLeft.flip(false, true);
		churchRight = new TextureRegion(tiles, 38, 632, 16, 16);
		churchRight.flip(false, true);
		churchRoofDownRight = new TextureRegion(tiles, 56, 632, 16, 16);
		churchRoofDownRight.flip(false, true);
		chairLeft = new TextureRegion(tiles, 74, 632, 16, 16);
		chairLeft.flip(false, true);
		chairRight = new TextureRegion(tiles, 92, 632, 16, 16);
		chairRight.flip(false, true);
		
		// The dark tomb set occupies rows 36 to 38. The up, side and down pieces come first, then
		// the corner pieces in columns 4 and 5 of rows 37 and 38, with darkTombDoor and the wall
		// pieces on row 38.
		grave = new TextureRegion(tiles, 2, 650, 16, 16);
		grave.flip(false, true);
		darkTombUpLeft = new TextureRegion(tiles, 20, 650, 16, 16);
		darkTombUpLeft.flip(false, true);
		darkTombUp = new TextureRegion(tiles, 38, 650, 16, 16);
		darkTombUp.flip(false, true);
		darkTombUpRight = new TextureRegion(tiles, 56, 650, 16, 16);
		darkTombUpRight.flip(false, true);
		darkTombLeft = new TextureRegion(tiles, 74, 650, 16, 16);
		darkTombLeft.flip(false, true);
		darkTombRight = new TextureRegion(tiles, 92, 650, 16, 16);
		darkTombRight.flip(false, true);
		
		darkTomb = new TextureRegion(tiles, 2, 668, 16, 16);
		darkTomb.flip(false, true);
		darkTombDownLeft = new TextureRegion(tiles, 20, 668, 16, 16);
		darkTombDownLeft.flip(false, true);
		darkTombDown = new TextureRegion(tiles, 38, 668, 16, 16);
		darkTombDown.flip(false, true);
		darkTombDownRight = new TextureRegion(tiles, 56, 668, 16, 16);
		darkTombDownRight.flip(false, true);
		darkTombCornerUpLeft = new TextureRegion(tiles, 74, 668, 16, 16);
		darkTombCornerUpLeft.flip(false, true);
		darkTombCornerUpRight = new TextureRegion(tiles, 92, 668, 16, 16);
		darkTombCornerUpRight.flip(false, true);
		
		darkTombDoor = new TextureRegion(tiles, 2, 686, 16, 16);
		darkTombDoor.flip(false, true);
		darkTombWallLeft = new TextureRegion(tiles, 20, 686, 16, 16);
		darkTombWallLeft.flip(false, true);
		darkTombWall = new TextureRegion(tiles, 38, 686, 16, 16);
		darkTombWall.flip(false, true);
		darkTombWallRight = new TextureRegion(tiles, 56, 686, 16, 16);
		darkTombWallRight.flip(false, true);
		darkTombCornerDownLeft = new TextureRegion(tiles, 74, 686, 16, 16);
		darkTombCornerDownLeft.flip(false, true);
		darkTombCornerDownRight = new TextureRegion(tiles, 92, 686, 16, 16);
		darkTombCornerDownRight.flip(false, true);
		
		// The last row, 39, holds coloured wall pairs, each a top piece followed by its wall: red
		// at columns 0 and 1, blue at 2 and 3, green at 4 and 5.
		redWallTop = new TextureRegion(tiles, 2, 704, 16, 16);
		redWallTop.flip(false, true);
		redWall = new TextureRegion(tiles, 20, 704, 16, 16);
		redWall.flip(false, true);
		blueWallTop = new TextureRegion(tiles, 38, 704, 16, 16);
		blueWallTop.flip(false, true);
		blueWall = new TextureRegion(tiles, 56, 704, 16, 16);
		blueWall.flip(false, true);
		greenWallTop = new TextureRegion(tiles, 74, 704, 16, 16);
		greenWallTop.flip(false, true);
		greenWall = new TextureRegion(tiles, 92, 704, 16, 16);
		greenWall.flip(false, true);
	}
	
	/**
	 * Frees the GPU memory of all six sheets. Regions, Sprites and animations
	 * cut from those sheets keep their references but must not be drawn afterwards. This must also
	 * run on the render thread.
	 */
	public static void dispose() {
		// If load has not run, menu is null and this line throws NullPointerException before any
		// sheet is freed. If load stopped partway, the sheets above the first null one are freed
		// and the rest are never reached.
		menu.dispose();
		sprites.dispose();
		tiles.dispose();
		heads.dispose();
		overlay.dispose();
		consumables.dispose();
	}
}
