/*
 * Turns taps on the battle screen into changes on a shared BattleWorld. touchDown scales the
 * window position to the game's virtual resolution, then either moves past the result screen or,
 * during preparation, hands the tap to prepView. prepView opens or closes a party member's detail
 * view, passes the tap to target, and runs the bottom command bar that picks a tab and a move for
 * the member at the current turn index. target tests the tap against boxes in a 224 by 128 field
 * centred on the screen, chosen by the selected move's area code; on a hit it stores the target
 * and calls nextTurn. nextTurn moves the turn index to the next member able to act, and after the
 * last member it draws enemy targets, reorders the battle order and skips stunned fighters.
 */
package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;

import objects.AttackOverTime;
import objects.Character;

import screens.BattleScreen;

import world.BattleWorld;

/**
 * Only touchDown reacts to input; every other InputProcessor callback returns false and does
 * nothing, so those events are left to any other processor in the chain.
 */
public class BattleInputHandler implements InputProcessor
{
	/**
	 * The battle state this handler reads and changes; the game, save data, party, enemies, battle
	 * order and all view flags are reached through it.
	 */
	private BattleWorld myWorld;
	/**
	 * Virtual screen size, copied from the game once in the constructor; every hit box below is in
	 * these units, not in window pixels.
	 */
	private float maxHeight;
	private float maxWidth;
	/**
	 * Horizontal space left beside a 224-unit-wide battlefield; half of it is the field's left
	 * offset, which keeps the field centred. With a maxWidth of 320 it is 96, and the field starts
	 * at x 48.
	 */
	public float wpad;
	/**
	 * Vertical space left around a 128-unit-tall battlefield; target uses half of it as the
	 * field's top offset, while the victory button uses three quarters of it.
	 */
	public float hpad;

	public BattleInputHandler(BattleWorld world)
	{
		myWorld = world;
		// Sizes are read once here, so a later change to the game's maxWidth or maxHeight does not
		// reach this handler.
		maxHeight = myWorld.game.maxHeight;
		maxWidth = myWorld.game.maxWidth;
		wpad = maxWidth - 224;
		hpad = maxHeight - 128;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// Scales the window position to the virtual resolution: screenX 640 in a 1280-pixel-wide
		// window with maxWidth 320 gives x 160. The y axis keeps the libGDX touch orientation and
		// grows downwards from the top edge.
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();
		x = screenX / x;
		x *= maxWidth;
		y = screenY / y;
		y *= maxHeight;

		// Once victory reaches 4, only the 48 by 16 continue button responds. With wpad 96 and
		// hpad 72 it spans x 192..240 and y 150..166. A hit plays the confirm sound at half volume
		// when music is enabled, then moves on.
		if (myWorld.victory >= 4)
		{
			if (x >= 144 + wpad / 2 && x <= 192 + wpad / 2 && y >= 96 + hpad * 6 / 8 && y <= 112 + hpad * 6 / 8)
			{
				if (myWorld.game.save.isMusic())
					myWorld.game.validate.play(0.5f);
				myWorld.next();
			}
		}
		else if (myWorld.prep && myWorld.index >= 0)
		{
			// During preparation a non-zero text box absorbs every tap. It is cleared only once
			// its value has reached 0.5, and prepView does not run while it is non-zero.
			if (myWorld.textbox != 0f)
			{
				if (myWorld.textbox >= 0.5)
					myWorld.textbox = 0f;
			}
			else
				prepView(x, y);
		}

		// Returning false leaves the touch unconsumed, so another processor in an input
		// multiplexer still receives it.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	/**
	 * Handles one preparation tap. With no detail view open, the same tap is tested against the
	 * party portraits, then the battlefield, then the command bar, so one tap can open a portrait
	 * and also act elsewhere. With a detail view open, any tap only closes it.
	 */
	private void prepView(float x, float y)
	{
		if (myWorld.characterView == -1)
		{
			for (int i = 0; i < myWorld.party.size(); i++)
			{
				// Portraits sit in the top strip, one per 56-unit slot with a 2-unit inset: member
				// 1 is hit for x in [58, 110) and y in [2, 30).
				if (x >= i * 56 + 2 && x < i * 56 + 54 && y >= 2 && y < 30)
				{
					myWorld.characterView = i;

					// The six totals are rebuilt from zero for the chosen member, so values from a
					// previously viewed member never carry over.
					myWorld.shadow = 0;
					myWorld.fire = 0;
					myWorld.poison = 0;
					myWorld.shadowTurns = 0;
					myWorld.fireTurns = 0;
					myWorld.poisonTurns = 0;

					// Damage over time is summed per element code, and turns keep the longest
					// remaining count. Two code-2 effects of 3 damage for 2 turns and 5 damage for
					// 4 turns give fire 8 and fireTurns 4. Effects with any other element code are
					// not counted.
					for (AttackOverTime aot : myWorld.party.get(i).aots)
					{
						if (aot.getElement() == 1)
						{
							myWorld.shadow += aot.damage;
							myWorld.shadowTurns = Math.max(myWorld.shadowTurns, aot.turns);
						}
						else if (aot.getElement() == 2)
						{
							myWorld.fire += aot.damage;
							myWorld.fireTurns = Math.max(myWorld.fireTurns, aot.turns);
						}
						else if (aot.getElement() == 4)
						{
							myWorld.poison += aot.damage;
							myWorld.poisonTurns = Math.max(myWorld.poisonTurns, aot.turns);
						}
					}
				}
			}

			// Targeting runs before the command bar on every tap that has no detail view open. A
			// hit on the field therefore ends this member's choice at once with whichever move is
			// already selected.
			target(x, y);

			// The bottom 28 units form the command bar, which is read only while no attack detail
			// is shown; otherwise any tap that reaches here closes an open detail view.
			if (y > maxHeight - 28 && myWorld.battleView == null)
			{
				// The member whose choice is being made; index must be a valid party position at
				// this point.
				Character current = myWorld.getParty().get(myWorld.index);

				// Move buttons are 28 units wide and right-aligned, so with n buttons slot k
				// covers [maxWidth - (n - k + 1) * 28, maxWidth - (n - k) * 28). With n = 2 and
				// maxWidth 320 the thresholds are 348, 320, 292 and 264, so slot 2 is x 292..319
				// and slot 1 is x 264..291. The numAttacks guards stop a slot from acting when
				// fewer buttons are shown.
				if (x >= maxWidth - 28 + (4 - myWorld.numAttacks) * 28)
				{
					if (myWorld.numAttacks >= 4)
					{
						// Slot 4 maps to move 4 in the attack tab and move 8 in the spell tab, and
						// a move is usable only while its disable count is zero or less. The first
						// tap on a usable move selects it; a second tap on the selected move opens
						// its detail view.
						if (myWorld.window == 1 && current.getJob().getDisable(4) <= 0)
						{
							if (current.getJob().getSelected() == 4)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(4);
						}
						if (myWorld.window == 2 && current.getJob().getDisable(8) <= 0)
						{
							if (current.getJob().getSelected() == 8)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(8);
						}
					}
				}
				else if (x >= maxWidth - 56 + (4 - myWorld.numAttacks) * 28)
				{
					if (myWorld.numAttacks >= 3)
					{
						// Same pattern one slot to the left: move 3 for attacks, 7 for spells and
						// 11 for items.
						if (myWorld.window == 1 && current.getJob().getDisable(3) <= 0)
						{
							if (current.getJob().getSelected() == 3)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(3);
						}
						if (myWorld.window == 2 && current.getJob().getDisable(7) <= 0)
						{
							if (current.getJob().getSelected() == 7)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(7);
						}
						// In the item tab slot 3 is move 11 and needs revives in stock, while
						// slots 2 and 1 are moves 10 and 9 and need elixirs and potions. A job
						// with id 16 may use any of them while its crystals are above zero
						// instead.
						if (myWorld.window == 3 && (myWorld.game.save.getSaveFile().revives > 0 || (current.getJob().getId() == 16 && myWorld.game.save.getSaveFile().crystals > 0)))
						{
							if (current.getJob().getSelected() == 11)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(11);
						}
					}
				}
				else if (x >= maxWidth - 84 + (4 - myWorld.numAttacks) * 28)
				{
					if (myWorld.numAttacks >= 2)
					{
						if (myWorld.window == 1 && current.getJob().getDisable(2) <= 0)
						{
							if (current.getJob().getSelected() == 2)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(2);
						}
						if (myWorld.window == 2 && current.getJob().getDisable(6) <= 0)
						{
							if (current.getJob().getSelected() == 6)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(6);
						}
						if (myWorld.window == 3 && (myWorld.game.save.getSaveFile().elixirs > 0 || (current.getJob().getId() == 16 && myWorld.game.save.getSaveFile().crystals > 0)))
						{
							if (current.getJob().getSelected() == 10)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(10);
						}
					}
				}
				else if (x >= maxWidth - 112 + (4 - myWorld.numAttacks) * 28)
				{
					if (myWorld.numAttacks >= 1)
					{
						if (myWorld.window == 1 && current.getJob().getDisable(1) <= 0)
						{
							if (current.getJob().getSelected() == 1)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(1);
						}
						if (myWorld.window == 2 && current.getJob().getDisable(5) <= 0)
						{
							if (current.getJob().getSelected() == 5)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(5);
						}
						if (myWorld.window == 3 && (myWorld.game.save.getSaveFile().potions > 0 || (current.getJob().getId() == 16 && myWorld.game.save.getSaveFile().crystals > 0)))
						{
							if (current.getJob().getSelected() == 9)
								myWorld.battleView = current.getJob().getSelectedAttack();
							else
								current.getJob().setMove(9);
						}
					}
				}
				else if (x >= 84) { }
				else if (x >= 56)
				{
					// Left tabs are 28 units wide: below 28 opens attacks, 28..55 spells and
					// 56..83 items, and taps from 84 up to the first move slot do nothing. The
					// item tab always shows three slots.
					myWorld.numAttacks = 3;
					myWorld.window = 3;
				}
				else if (x >= 28)
				{
					// Spell and attack counts come from the job for the member's current level, so
					// the number of slots shown can change with level.
					myWorld.numAttacks = current.getJob().numSpells(current.getLevel());
					myWorld.window = 2;
				}
				else
				{
					myWorld.numAttacks = current.getJob().numAttacks(current.getLevel());
					myWorld.window = 1;
				}
			}
			else if (myWorld.battleView != null) myWorld.battleView = null;
		}
		else myWorld.characterView = -1;
	}

	/**
	 * Tests a tap against the battlefield for the current member's selected move. The area code
	 * chooses the layout, matching the printed messages: 1 self, 2 one ally, 3 whole party, 4 one
	 * enemy, 5 an enemy column, 6 an enemy row, 7 all enemies. Each hit stores a target index and
	 * calls nextTurn.
	 */
	private void target(float x, float y)
	{
		// Touch position relative to the battlefield area
		float localX = x - wpad / 2;
		float localY = y - hpad / 2;
		// Reading the chooser here needs index to be a valid party position, as it is during
		// preparation.
		Character current = myWorld.getParty().get(myWorld.index);

		switch (current.getJob().getArea())
		{
			case 1:
				// Party cells are 16-unit boxes, inclusive at both ends. They step 17 units down
				// per member and 17 units right for odd positions, so member 1 spans x 49..65 and
				// y 49..65.
				if (localX >= 32 + (myWorld.index % 2) * 17 && localX <= 48 + (myWorld.index % 2) * 17
						&& localY >= 32 + myWorld.index * 17 && localY <= 48 + myWorld.index * 17)
				{
					current.setTarget(myWorld.index);
					System.out.println("I targeted myself");
					nextTurn();
				}
				break;
			case 2:
				int index = 0;

				for (Character member : myWorld.getParty())
				{
					// A reviving move accepts only members at 0 hp or below, and any other move
					// only living members. The loop keeps going after a hit and tests the
					// remaining members against the same point.
					if (((current.getJob().getSelectedAttack().ressurect && member.getCurrentHp() <= 0) || (member.getCurrentHp() > 0 && !current.getJob().getSelectedAttack().ressurect)) && localX >= 32 + (index % 2) * 17 && localX <= 48 + (index % 2) * 17
							&& localY >= 32 + index * 17 && localY <= 48 + index * 17)
					{
						System.out.println("I targeted: " + member.getName());
						current.setTarget(index);
						nextTurn();
					}
					index++;
				}
				break;
			case 3:
				// The party box covers x 32..65 and y 32..99, reaching cell position 3. The stored
				// target is the chooser's own index.
				if (localX >= 32 && localX <= 32 + 33 && localY >= 32 && localY <= 32 + 67)
				{
					System.out.println("I targeted the party");
					current.setTarget(myWorld.index);
					nextTurn();
				}
				break;
			case 4:
				int i = 0;

				// BattleScreen.boss is a static flag. In boss mode enemy 0 is a 32 by 52 box at x
				// 178, and the others stack in one column at x 144 from index 1, so index i starts
				// at y 36 + (i - 1) * 18.
				if (BattleScreen.boss)
				{
					for (Character enemy : myWorld.getEnemies())
					{
						if (i == 0 && enemy.getCurrentHp() > 0)
						{
							if (localX >= 178 && localX <= 178 + 32 && localY >= 36 && localY <= 36 + 52)
							{
								current.setTarget(i);
								System.out.println("I targeted: " + enemy.getName() + " number: " + i);
								nextTurn();
							}
						}
						else if (enemy.getCurrentHp() > 0)
						{
							if (localX >= 144 && localX <= 144 + 16 && localY >= 36 + (i - 1) * 18 && localY <= 52 + (i - 1) * 18)
							{
								current.setTarget(i);
								System.out.println("I targeted: " + enemy.getName() + " number: " + i);
								nextTurn();
							}
						}
						i++;
					}
				}
				else
				{
					// Without a boss, enemies fill a two-column grid, with even indexes at x 144
					// and odd ones at x 178, and a new row after every two: enemy 3 spans x
					// 178..194 and y 54..70.
					for (Character enemy : myWorld.getEnemies())
					{
						if (enemy.getCurrentHp() > 0 && localX >= 144 + (i % 2) * 34 && localX <= 160 + (i % 2) * 34 && localY >= 36 + (i / 2) * 18 && localY <= 52 + (i / 2) * 18)
						{
							current.setTarget(i);
							System.out.println("I targeted: " + enemy.getName() + " number: " + i);
							nextTurn();
						}
						i++;
					}
				}
				break;
			case 5:
				// In boss mode the boss box is tested first, then the minion column at x 144. Each
				// break below leaves the whole switch, so only the topmost living minion's block
				// is tested. Its box reaches from that minion's row to the bottom of the lowest
				// living minion, and the topmost index becomes the target.
				if (BattleScreen.boss)
				{
					if (myWorld.getEnemies().get(0) != null)
					{
						if (myWorld.getEnemies().get(0).getCurrentHp() > 0 && localX >= 178 && localX <= 178 + 32 && localY >= 36 && localY <= 36 + 52)
						{
							System.out.println("I targeted the boss");
							current.setTarget(0);
							nextTurn();
						}
					}

					if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null)
					{
						if (myWorld.getEnemies().get(1).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null)
							{
								if (myWorld.getEnemies().get(2).getCurrentHp() > 0)
								{
									if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
									{
										if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
										{
											if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 86)
											{
												System.out.println("I targeted column 1, 3 enemies");
												current.setTarget(1);
												nextTurn();
											}

											break;
										}
									}

									if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 69)
									{
										System.out.println("I targeted column 1, 2 enemies");
										current.setTarget(1);
										nextTurn();
									}
									break;
								}
							}

							// Minion 2 is down here: with minions 1 and 3 alive the box still
							// spans y 36..86, and the target is 1.
							if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
							{
								if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
								{
									if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 86)
									{
										System.out.println("I targeted column 1, 2 enemies");
										current.setTarget(1);
										nextTurn();
									}
									break;
								}
							}

							if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 52)
							{
								System.out.println("I targeted column 1, 1 enemy");
								current.setTarget(1);
								nextTurn();
							}

							break;
						}
					}

					// Reached only when minion 1 is missing or down; minion 2's box starts at y
					// 53.
					if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null)
					{
						if (myWorld.getEnemies().get(2).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
							{
								if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
								{
									if (localX >=144 && localX <= 160 && localY >= 53 && localY <= 86)
									{
										System.out.println("I targeted column 1, 2 enemies");
										current.setTarget(2);
										nextTurn();
									}

									break;
								}
							}

							if (localX >=144 && localX <= 160 && localY >= 53 && localY <= 69)
							{
								System.out.println("I targeted column 1, 1 enemy");
								current.setTarget(2);
								nextTurn();
							}

							break;
						}
					}

					if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
					{
						if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
						{
							if (localX >=144 && localX <= 160 && localY >= 70 && localY <= 86)
							{
								System.out.println("I targeted column 1, 1 enemy");
								current.setTarget(3);
								nextTurn();
							}
						}
					}
				}
				else
				{
					// Column 1 is checked first, column 2 is always checked afterwards
					if (myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0)
					{
						// Column 1 holds enemies 0, 2 and 4. This chain targets the topmost living
						// one, with a box down to the lowest living one: with 0 and 4 alive and 2
						// down, the box is y 36..86 and the target is 0.
						if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0)
							{
								if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 86)
								{
									System.out.println("I targeted column 1, 3 enemies");
									current.setTarget(0);
									nextTurn();
								}
							}
							else if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 69)
							{
								System.out.println("I targeted column 1, 2 enemies");
								current.setTarget(0);
								nextTurn();
							}
						}
						else if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0)
						{
							if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 86)
							{
								System.out.println("I targeted column 1, 2 enemies");
								current.setTarget(0);
								nextTurn();
							}
						}
						else if (localX >=144 && localX <= 160 && localY >= 36 && localY <= 52)
						{
							System.out.println("I targeted column 1, 1 enemy");
							current.setTarget(0);
							nextTurn();
						}
					}
					else if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0)
					{
						if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0)
						{
							if (localX >=144 && localX <= 160 && localY >= 53 && localY <= 86)
							{
								System.out.println("I targeted column 1, 2 enemies");
								current.setTarget(2);
								nextTurn();
							}
						}
						else if (localX >=144 && localX <= 160 && localY >= 53 && localY <= 69)
						{
							System.out.println("I targeted column 1, 1 enemy");
							current.setTarget(2);
							nextTurn();
						}
					}
					else if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0)
					{
						if (localX >=144 && localX <= 160 && localY >= 70 && localY <= 86)
						{
							System.out.println("I targeted column 1, 1 enemy");
							current.setTarget(4);
							nextTurn();
						}
					}

					// Column 2 holds enemies 1, 3 and 5 and is wider, at x 161..194. It uses the
					// same topmost-living rule, and its breaks end the switch.
					if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null)
					{
						if (myWorld.getEnemies().get(1).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
							{
								if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
								{
									if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null)
									{
										if (myWorld.getEnemies().get(5).getCurrentHp() > 0)
										{
											if (localX >=161 && localX <= 194 && localY >= 36 && localY <= 86)
											{
												System.out.println("I targeted column 2, 3 enemies");
												current.setTarget(1);
												nextTurn();
											}

											break;
										}
									}

									if (localX >=161 && localX <= 194 && localY >= 36 && localY <= 69)
									{
										System.out.println("I targeted column 2, 3 enemies");
										current.setTarget(1);
										nextTurn();
									}

									break;
								}
							}

							if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null)
							{
								if (myWorld.getEnemies().get(5).getCurrentHp() > 0)
								{
									if (localX >=161 && localX <= 194 && localY >= 36 && localY <= 86)
									{
										System.out.println("I targeted column 2, 2 enemies");
										current.setTarget(1);
										nextTurn();
									}

									break;
								}
							}

							if (localX >=161 && localX <= 194 && localY >= 36 && localY <= 52)
							{
								System.out.println("I targeted column 2, 1 enemy");
								current.setTarget(1);
								nextTurn();
							}

							break;
						}
					}

					if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
					{
						if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null)
							{
								if (myWorld.getEnemies().get(5).getCurrentHp() > 0)
								{
									if (localX >=161 && localX <= 194 && localY >= 53 && localY <= 86)
									{
										System.out.println("I targeted column 2, 2 enemies");
										current.setTarget(3);
										nextTurn();
									}

									break;
								}
							}

							if (localX >=161 && localX <= 194 && localY >= 53 && localY <= 69)
							{
								System.out.println("I targeted column 2, 1 enemy");
								current.setTarget(3);
								nextTurn();
							}

							break;
						}
					}

					if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null)
					{
						if (myWorld.getEnemies().get(5).getCurrentHp() > 0)
						{
							if (localX >=161 && localX <= 194 && localY >= 70 && localY <= 86)
							{
								System.out.println("I targeted column 2, 1 enemy");
								current.setTarget(5);
								nextTurn();
							}
						}
					}
				}
				break;
			case 6:
				if (BattleScreen.boss)
				{
					// While the boss lives, minion rows span x 144..210 and so cover the boss too,
					// and each break leaves the switch. The boss itself is hit only when none of
					// minions 1 to 3 is alive.
					if (myWorld.getEnemies().get(0) != null)
					{
						if (myWorld.getEnemies().get(0).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null)
							{
								if (myWorld.getEnemies().get(1).getCurrentHp() > 0)
								{
									if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null)
									{
										if (myWorld.getEnemies().get(2).getCurrentHp() > 0)
										{
											if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
											{
												if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
												{
													if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 52)
													{
														System.out.println("I targeted row 1, 1 enemies");
														current.setTarget(1);
														nextTurn();
													}

													if (localX >= 144 && localX <= 210 && localY >= 54 && localY <= 79)
													{
														System.out.println("I targeted row 2, 1 enemies");
														current.setTarget(2);
														nextTurn();
														// This break stops the same tap from also matching
														// row 3, whose box overlaps row 2 for y 72..79.
														break;
													}

													if (localX >= 144 && localX <= 210 && localY >= 72 && localY <= 88)
													{
														System.out.println("I targeted row 3, 1 enemies");
														current.setTarget(3);
														nextTurn();
													}

													break;
												}
											}

											if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 52)
											{
												System.out.println("I targeted row 1, 1 enemies");
												current.setTarget(1);
												nextTurn();
											}

											if (localX >= 144 && localX <= 210 && localY >= 54 && localY <= 88)
											{
												System.out.println("I targeted row 2, 1 enemies");
												current.setTarget(2);
												nextTurn();
											}

											break;
										}
									}

									if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
									{
										if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
										{
											if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 52)
											{
												System.out.println("I targeted row 1, 1 enemies");
												current.setTarget(1);
												nextTurn();
											}

											if (localX >= 144 && localX <= 210 && localY >= 72 && localY <= 88)
											{
												System.out.println("I targeted row 3, 1 enemies");
												current.setTarget(3);
												nextTurn();
											}

											break;
										}
									}

									// With only minion 1 alive, its row grows to y 36..86.
									if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 86)
									{
										System.out.println("I targeted row 1, 1 enemies");
										current.setTarget(1);
										nextTurn();
									}

									break;
								}
							}

							if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null)
							{
								if (myWorld.getEnemies().get(2).getCurrentHp() > 0)
								{
									if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
									{
										if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
										{
											// With minion 1 down, row 2's box starts at y 36 and
											// so also covers the empty first row.
											if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 79)
											{
												System.out.println("I targeted row 2, 1 enemies");
												current.setTarget(2);
												nextTurn();
												break;
											}

											if (localX >= 144 && localX <= 210 && localY >= 72 && localY <= 88)
											{
												System.out.println("I targeted row 3, 1 enemies");
												current.setTarget(3);
												nextTurn();
											}

											break;
										}
									}
									if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 86)
									{
										System.out.println("I targeted row 2, 1 enemies");
										current.setTarget(2);
										nextTurn();
									}

									break;
								}
							}

							if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
							{
								if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
								{
									if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 86)
									{
										System.out.println("I targeted row 3, 1 enemies");
										current.setTarget(3);
										nextTurn();
									}

									break;
								}
							}

							if (localX >= 178 && localX <= 178 + 32 && localY >= 36 && localY <= 36 + 52)
							{
								current.setTarget(0);
								System.out.println("I targeted the boss");
								nextTurn();
							}

							break;
						}
					}

					// With the boss down, each living minion is a separate 16-unit-wide box in the
					// x 144 column, and the boxes are tested one after another.
					if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null)
					{
						if (myWorld.getEnemies().get(1).getCurrentHp() > 0)
						{
							if (localX >= 144 && localX <= 160 && localY >= 36 && localY <= 52)
							{
								System.out.println("I targeted row 1, 1 enemies");
								current.setTarget(1);
								nextTurn();
							}
						}
					}

					if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null)
					{
						if (myWorld.getEnemies().get(2).getCurrentHp() > 0)
						{
							if (localX >= 144 && localX <= 160 && localY >= 54 && localY <= 79)
							{
								System.out.println("I targeted row 2, 1 enemies");
								current.setTarget(2);
								nextTurn();
								break;
							}
						}
					}

					if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null)
					{
						if (myWorld.getEnemies().get(3).getCurrentHp() > 0)
						{
							if (localX >= 144 && localX <= 160 && localY >= 72 && localY <= 88)
							{
								System.out.println("I targeted row 3, 1 enemies");
								current.setTarget(3);
								nextTurn();
							}
						}
					}
				}
				else
				{
					// Rows 1 and 2 are always followed by the check of the next row
					if (myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0)
					{
						// Rows pair enemies (0,1), (2,3) and (4,5). With both alive the box spans
						// x 144..194 and targets the even index; with only the left one alive it
						// is x 144..160; with only the right one alive it is x 178..194 and
						// targets the odd index.
						if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0)
						{
							if (localX >= 144 && localX <= 194 && localY >= 36 && localY <= 52)
							{
								System.out.println("I targeted row 1, 2 enemies");
								current.setTarget(0);
								nextTurn();
							}
						}
						else if (localX >= 144 && localX <= 160 && localY >= 36 && localY <= 52)
						{
							System.out.println("I targeted row 1, 1 enemy");
							current.setTarget(0);
							nextTurn();
						}
					}
					else if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0 && localX >= 178 && localX <= 194 && localY >= 36 && localY <= 52)
					{
						System.out.println("I targeted row 1, 1 enemy");
						current.setTarget(1);
						nextTurn();
					}

					if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0)
					{
						if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0)
						{
							if (localX >= 144 && localX <= 194 && localY >= 53 && localY <= 69)
							{
								System.out.println("I targeted row 2, 2 enemies");
								current.setTarget(2);
								nextTurn();
							}
						}
						else if (localX >= 144 && localX <= 160 && localY >= 53 && localY <= 69)
						{
							System.out.println("I targeted row 2, 1 enemy");
							current.setTarget(2);
							nextTurn();
						}
					}
					else if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0 && localX >= 178 && localX <= 194 && localY >= 53 && localY <= 69)
					{
						System.out.println("I targeted row 2, 1 enemy");
						current.setTarget(3);
						nextTurn();
					}

					// Row 3 ends with breaks that leave the switch, so the right-only test below
					// runs only when enemy 4 is missing or down.
					if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null)
					{
						if (myWorld.getEnemies().get(4).getCurrentHp() > 0)
						{
							if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null)
							{
								if (myWorld.getEnemies().get(5).getCurrentHp() > 0)
								{
									if (localX >= 144 && localX <= 194 && localY >= 70 && localY <= 86)
									{
										System.out.println("I targeted row 3, 2 enemies");
										current.setTarget(4);
										nextTurn();
									}

									break;
								}
							}

							if (localX >= 144 && localX <= 160 && localY >= 70 && localY <= 86)
							{
								System.out.println("I targeted row 3, 1 enemy");
								current.setTarget(4);
								nextTurn();
							}

							break;
						}
					}

					if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0 && localX >= 178 && localX <= 194 && localY >= 70 && localY <= 86)
					{
						System.out.println("I targeted row 3, 1 enemy");
						current.setTarget(5);
						nextTurn();
					}
				}
				break;
			case 7:
				// All-enemy moves store target 0. In boss mode the first box is x 144..194 by y
				// 36..86, and in either mode any other tap inside x 144..210 by y 36..88 is
				// handled by the second box.
				if (BattleScreen.boss && localX >= 144 && localX <= 194 && localY >= 36 && localY <= 86)
				{
					System.out.println("I targeted all enemies");
					current.setTarget(0);
					nextTurn();
				}
				else if (localX >= 144 && localX <= 210 && localY >= 36 && localY <= 88)
				{
					System.out.println("I targeted all enemies");
					current.setTarget(0);
					nextTurn();
				}
				break;
		}
	}

	/**
	 * Ends the current member's choice and moves index on. After the last member, it draws enemy
	 * targets and finalizes the turn order. Otherwise it skips the next member if that member is
	 * down or stunned, or restores that member's command window.
	 */
	private void nextTurn()
	{
		// current is read from index on entry, so when the skip branch recurses, the downed or
		// stunned member is treated as the chooser, and a protect or priority move it holds still
		// moves it to the front.
		Character current = myWorld.getParty().get(myWorld.index);

		if (current.getJob().getSelectedAttack().getProtect() != -1 || current.getJob().getSelectedAttack().priority)
		{
			// Removing before inserting at 0 keeps the member from appearing twice in the battle
			// order.
			myWorld.getBattleOrder().remove(current);
			myWorld.getBattleOrder().add(0, current);
		}

		myWorld.index++;
		if (myWorld.index >= myWorld.getParty().size())
		{
			// Ending prep stops touchDown from passing taps to prepView. From here index is a
			// position in the battle order instead of the party.
			myWorld.prep = false;
			myWorld.index = 0;

			int lastTarget = -1;
			int command = -1;
			ArrayList<Integer> enemyChoices = new ArrayList<>();

			// enemyChoices lists the battle ids of living members in party order. Enemy targets
			// are picked as positions in this list and mapped to ids only when they are set.
			for (Character member : myWorld.getParty())
			{
				if (member.getCurrentHp() > 0)
					enemyChoices.add(member.getBattleId());

				// command ends as the enemyChoices position of the last living member whose selected
				// attack is named "Command". Every enemy that picks a random target uses that value instead.
				if (member.getCurrentHp() > 0 && member.getJob().getSelectedAttack().getName().equals("Command"))
					command = enemyChoices.size() - 1;
			}

			for (Character enemy : myWorld.getEnemies())
			{
				// An enemy whose move is Dark Blast Target keeps the target it already has; the
				// target is set again unchanged and recorded as lastTarget for the next enemy's
				// repeat check.
				if (enemy.getJob().getSelectedAttack() != null && enemy.getJob().getSelectedAttack().getName().equals("Dark Blast Target"))
				{
					int target = enemy.getTarget();
					lastTarget = target;
					enemy.setTarget(target);
				}
				else
				{
					// The reroll avoids giving two enemies in a row the same position when more
					// than one member lives. With three choices and lastTarget 2, a roll of 2
					// becomes 0; with lastTarget 0, a roll of 0 is drawn again from between 1 and
					// size - 1.
					int target = Character.randInt(0, enemyChoices.size() - 1);
					if (target == lastTarget && enemyChoices.size() > 1)
					{
						if (target > 0)
							target = 0;
						else target = Character.randInt(1, enemyChoices.size() - 1);
					}
					// A living Command user overrides the draw for every randomly targeting enemy.
					if (command != -1)
						target = command;
					lastTarget = target;

					enemy.setTarget(enemyChoices.get(target));
				}
			}

			// Counter attacks act last
			for (int i = myWorld.getBattleOrder().size() - 1; i >= 0; i--)
			{
				// Walking backwards visits each entry once, because moving entry i to the end only
				// shifts entries already visited. Counters end after all others but in reversed
				// relative order: if B and C are both counters, [A, B, C] becomes [A, C, B].
				Character queued = myWorld.getBattleOrder().get(i);
				if (queued.getJob().getSelectedAttack().counter)
				{
					myWorld.getBattleOrder().remove(queued);
					myWorld.getBattleOrder().add(queued);
				}
			}

			boolean flag = false;
			// Entry 0 is read before the loop, so the battle order must not be empty here.
			Character waiting = myWorld.getBattleOrder().get(myWorld.index);

			// Stunned fighters at the front each lose one stun and are passed over. index stops at
			// the first fighter able to act, or at the list size if every fighter is stunned.
			while (!flag && myWorld.index < myWorld.getBattleOrder().size())
			{
				waiting = myWorld.getBattleOrder().get(myWorld.index);
				if (waiting.stunned > 0)
				{
					System.out.println(waiting + " no longer stunned");
					waiting.stunned--;
					myWorld.index++;
				}
				else
					flag = true;
			}
		}
		else if (((myWorld.getParty().get(myWorld.index).getCurrentHp() <= 0)) || (myWorld.getParty().get(myWorld.index).stunned > 0))
			nextTurn();
		else
		{
			// The next member can act, so its tab is restored from its selected move: 1..4 gives
			// attacks, 5..8 gives spells, and anything else gives items with three slots. A
			// selected move of 6 gives window 2 with the spell count for the member's level.
			Character active = myWorld.getParty().get(myWorld.index);
			int num = active.getJob().getSelected();

			if (num > 0 && num < 5)
			{
				myWorld.window = 1;
				myWorld.numAttacks = active.getJob().numAttacks(active.getLevel());
			}
			else if (num > 4 && num < 9)
			{
				myWorld.window = 2;
				myWorld.numAttacks = active.getJob().numSpells(active.getLevel());
			}
			else
			{
				myWorld.window = 3;
				myWorld.numAttacks = 3;
			}
		}
	}
}
