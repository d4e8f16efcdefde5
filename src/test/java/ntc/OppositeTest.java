/*
 * Runs ten-round Robocode battles pitting the ntc.Opposite* robot against sample robots, and
 * asserts that it places first in every round; the melee test also checks its final body color.
 */
package ntc;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;

public class OppositeTest {

	/**
	 * Set by the battle listener and read after each battle, so tests share them and cannot run in
	 * parallel.
	 */
	static BattleResults[] res;
	static int color;

	static int firsts(String others) {
		RobocodeEngine e = new RobocodeEngine(new File("target"));
		e.addBattleListener(new BattleAdaptor() {
			public void onTurnEnded(TurnEndedEvent t) {
				// Rewritten every turn, so after the battle it holds robot 0's body color on the
				// final turn.
				color = t.getTurnSnapshot().getRobots()[0].getBodyColor();
			}
			public void onBattleCompleted(BattleCompletedEvent b) {
				res = b.getIndexedResults();
			}
		});
		// The true argument blocks until the battle completes, so res is filled before it is read.
		e.runBattle(new BattleSpecification(10, new BattlefieldSpecification(),
				e.getLocalRepository("ntc.Opposite*," + others)), true);
		e.close();
		// Index 0 is the first robot listed, ntc.Opposite*; firsts counts the rounds it won, 10
		// meaning every round.
		return res[0].getFirsts();
	}

	@Test
	public void meleeKillsAllDucks() {
		assertEquals(10, firsts("sample.SittingDuck,sample.SittingDuck,sample.SittingDuck"));
		assertEquals(Color.cyan.getRGB(), color);
	}

	@Test
	public void duelDodgesTrackFire() {
		assertEquals(10, firsts("sample.TrackFire"));
	}
}
