/*
 * Keeps the classic flow, but a wrong tap, or a run-out clock that timeUp reports as wrong, goes
 * straight to endGame with the score earned so far.
 */
package hpq.liquidNitrogen;

/**
 * Sudden death: MyConstants.askCountSuddenDeath questions; the first wrong answer or run-out
 * countdown ends the game. High-score slot 2.
 */
public class SuddenDeath extends SitcomQuizActivity {

	@Override
	protected int askCount() {
		return MyConstants.askCountSuddenDeath;
	}

	@Override
	protected String slot() {
		return "2";
	}

	@Override
	protected void answered(boolean right) {
		if (right)
			super.answered(true);
		else
			endGame();
	}
}
