/*
 * Click action that moves a figure's stage to the next enum entry and saves the updated copy
 * through the repository.
 */
package app.dance.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class StatusAdvanceAction implements Function0 {

    public final Figure card;
    public final LocalRepository repository;
    public final LocalDate date;

    public StatusAdvanceAction(Figure figure, LocalRepository localRepository, LocalDate localDate) {
        this.card = figure;
        this.repository = localRepository;
        this.date = localDate;
    }

    @Override
    public final Object invoke() {
        // The next stage is the entry one ordinal past the current one. The current stage must
        // therefore have a successor in FigureLevel.ENTRIES, whose order defines the progression.
        FigureLevel nextLevel = FigureLevel.ENTRIES.get(this.card.stage.ordinal() + 1);
        // Only reaching OPANOWANA stores the date's toString() text. Every other stage stores an
        // empty string in that field.
        String masteredDate = nextLevel == FigureLevel.OPANOWANA ? this.date.toString() : "";
        Intrinsics.checkNotNull(masteredDate);
        Figure figure = this.card;
        this.repository.saveFigure(Figure.copy(figure, null, null, nextLevel, null, null, masteredDate, 55));
        return kotlin.Unit.INSTANCE;
    }
}
