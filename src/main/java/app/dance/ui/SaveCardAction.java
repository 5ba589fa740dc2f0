/*
 * Click action that reads the form's states, builds a JSON record from them and stores it in the
 * repository with "karnet" as the first key and the holder's uuid as the second. Count or price
 * text that cannot be parsed falls back to 0. A blank uuid is replaced by a freshly generated id.
 * After the store call returns, the result state is cleared to null; any exception, checked or
 * not, propagates to the caller.
 */
package app.dance.ui;

import functions.ClickAction;

import intrinsics.Kotlin;

import org.json.JSONObject;

import runtime.MutableState;

public final class SaveCardAction implements ClickAction {

    public final LocalRepository repository;
    public final Membership cardHolder;
    public final MutableState nameState;
    public final MutableState countState;
    public final MutableState priceState;
    public final MutableState fromState;
    public final MutableState toState;
    public final MutableState activeState;
    public final MutableState resultState;

    public SaveCardAction(LocalRepository localRepository, Membership card, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.repository = localRepository;
        this.cardHolder = card;
        this.nameState = mutableState;
        this.countState = mutableState2;
        this.priceState = mutableState3;
        this.fromState = mutableState4;
        this.toState = mutableState5;
        this.activeState = mutableState6;
        this.resultState = mutableState7;
    }

    @Override
    public final Object execute() {
        try {
            int count;
            double price;
            Double priceValue;
            int config = AppConfig.mode;

            String string = strings.StringChecks.trim((String) this.nameState.getValue()).toString();
            // The count falls back to 0 when the text is not an integer. For example, "5" gives 5,
            // while "" or "5x" gives 0.
            Integer intOrNull = strings.StringConversions.toIntOrNull((String) this.countState.getValue());
            if (intOrNull != null) {
                int num = intOrNull.intValue();
                count = num;
            } else {
                count = 0;
            }
            // Commas become dots before parsing, so "12,50" is read as 12.5. Text that fails the
            // float pattern, or throws while parsing, yields 0.0.
            String priceText = strings.StringConversions.replace((String) this.priceState.getValue(), ',', '.');
            try {
                strings.TextPattern priceRx = strings.NumberFormats.floatPattern;
                priceRx.getClass();
                if (priceRx.pattern.matcher(priceText).matches()) {
                    priceValue = Double.parseDouble(priceText);
                } else {
                    priceValue = null;
                }
            } catch (NumberFormatException unused) {
                priceValue = null;
            }
            if (priceValue != null) {
                price = priceValue.doubleValue();
            } else {
                price = 0.0;
            }

            String string2a = (String) this.fromState.getValue();
            String string2b = (String) this.toState.getValue();
            // activeState must hold a non-null Boolean, or the unboxing fails.
            boolean booleanValue = ((Boolean) this.activeState.getValue()).booleanValue();

            String startField = this.cardHolder.uuid;

            Kotlin.checkParameterNotNull(startField, "uuid");
            Kotlin.checkParameterNotNull(string, "nazwa");
            Kotlin.checkParameterNotNull(string2a, "od");
            Kotlin.checkParameterNotNull(string2b, "waznyDo");
            LocalRepository repo = this.repository;
            repo.getClass();

            // A blank uuid means a new record, so a fresh id becomes the store key. cardHolder
            // itself is not modified here.
            if (strings.StringChecks.isBlank(startField)) {
                startField = ids.IdGenerator.newId();
            }

            // The short keys hold the trimmed name (n), the count (w), the price (c), the two date
            // strings (od and do) and the active flag (a).
            JSONObject obj = new JSONObject();
            obj.put("n", string);
            obj.put("w", count);
            obj.put("c", price);
            obj.put("od", string2a);
            obj.put("do", string2b);
            obj.put("a", booleanValue);
            Kotlin.checkExpressionNotNull(obj, "put(...)");

            repo.store.put("karnet", startField, obj);
            // The result state is cleared only after the store call returns, so a failing save
            // leaves it unchanged.
            this.resultState.setValue(null);

            return core.UnitValue.instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
