/*
 * Keeps the classic question loop, but starts one countdown on the first question and ends the
 * game when it runs out; answering never restarts it.
 */
package hpq.liquidNitrogen;

/**
 * Time challenge: MyConstants.askCountSuddenDeath questions against one countdown of the
 * time-challenge time for the whole game. High-score slot 3.
 */
public class TimeChalange extends SitcomQuizActivity {

	@Override
	protected int askCount() {
		return MyConstants.askCountSuddenDeath;
	}

	@Override
	protected String slot() {
		return "3";
	}

	/** The clock starts with the first question and runs on through the rest. */
	@Override
	protected void startClock() {
		// The field is null only until the first countDown call, so later questions leave the
		// running timer alone.
		if (countDown == null)
			countDown(settingsActivity.getAnsTime2(this));
	}

	@Override
	protected void timeUp() {
		endGame();
	}
}
