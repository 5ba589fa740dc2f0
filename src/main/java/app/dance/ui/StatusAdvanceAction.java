/*
 * Click action that moves a figure's stage to the next enum entry and saves the updated copy
 * through the repository.
 */
package app.dance.ui;

import functions.ClickAction;

import intrinsics.Kotlin;

import java.time.LocalDate;

public final class StatusAdvanceAction implements ClickAction {

    public final Figure card;
    public final LocalRepository repository;
    public final LocalDate date;

    public StatusAdvanceAction(Figure figure, LocalRepository localRepository, LocalDate localDate) {
        this.card = figure;
        this.repository = localRepository;
        this.date = localDate;
    }

    @Override
    public final Object execute() {
        // The next stage is the entry one ordinal past the current one. The current stage must
        // therefore have a successor in Weekday.ENTRIES, whose order defines the progression.
        Weekday weekday = (Weekday) Weekday.ENTRIES.get(this.card.stage.ordinal() + 1);
        // Only reaching OPANOWANA stores the date's toString() text. Every other stage stores an
        // empty string in that field.
        String string = weekday == Weekday.OPANOWANA ? this.date.toString() : "";
        Kotlin.checkNotNull(string);
        Figure figure = this.card;
        this.repository.saveFigure(Figure.copy(figure, null, null, weekday, null, null, string, 55));
        return core.UnitValue.instance;
    }
}
