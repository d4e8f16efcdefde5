/*
 * Moves back and forth in 350-unit legs while turning toward an angle set by scanned robots, and
 * aims at one target. The endless radar spin from run drives onScannedRobot, and onRobotDeath
 * resets the shared targetDist.
 */
package ntc;

import java.awt.Color;

import robocode.AdvancedRobot;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class Opposite extends AdvancedRobot {

	static double moveDir;
	static int angle;
	static int targetDist;
	static String target;

	public void run() {
		setBodyColor(Color.cyan);
		moveDir = 350;
		targetDist = 1 << 15;
		setAdjustGunForRobotTurn(true);
		turnRadarRight(Double.POSITIVE_INFINITY);
	}

	public void onScannedRobot(ScannedRobotEvent e) {

		if ((int) getDistanceRemaining() == 0){
			setAhead(moveDir = - moveDir);
		}
		// movement
		int heading = (int) getHeading();
		double absoluteBearing = getHeading() + e.getBearing();
		int dist = (int) e.getDistance();
		// Weighted average: the old angle weighs 16 and the new one 2^17/dist², so at dist 256 it
		// is (16*old+2*new)/18 and closer robots pull harder.
		angle = ((angle << 4) + (((int) absoluteBearing % 180 - 75) << 17)
				/ (dist * dist))
				/ (16 + (1 << 17) / (dist * dist));
		setTurnLeft((heading - angle + 90) % 180 - 90);

		// Keeps the current target, or switches only to a robot at least 100 units closer.
		if (e.getName().equals(target) || dist < targetDist - 100) {
			target = e.getName();
			targetDist = dist;
			if ((int) getGunHeat() == 0)
				setTurnRadarLeft(getRadarTurnRemaining());
			absoluteBearing *= Math.PI / 180;
			setTurnGunRightRadians(Utils.normalRelativeAngle(absoluteBearing
					- getGunHeadingRadians() 
					+ Math.max(1d - dist / 600d, 0) * Math.asin(e.getVelocity() / 12.0) * Math.sin(e.getHeadingRadians() - absoluteBearing)));
			setFire(2.67);
		}
	}
	
	public void onRobotDeath(RobotDeathEvent e){
		// Lets the next scanned robot become the target.
		targetDist = (1<<15);
	}

}
