// App body of SwitchTask (a merged class) whose job is not in the build yet, kept out of the build:
// J9 Mastodon, op 10 (the instance field's check, then the sign-in start); it goes back with its issue.
package unnamed;

import java.util.Locale;

final class SwitchTaskLaterParts {
    // Skeleton only: the fields mirror those of SwitchTask, whose opcode picked these bodies.
    byte opcode;
    Object receiver;
    Object payload;

    Object run() {
        switch (opcode) {
            case 10: {
                rr3 inputState = (rr3) this.payload;
                InstanceSetupModel model = (InstanceSetupModel) this.receiver;
                String checkForUpdate = (String) inputState.getValue();
                checkForUpdate.getClass();
                String lowerCase = StringUtils.trimText(checkForUpdate).toString().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                String substring = StringUtils.substringBefore(StringUtils.substringBefore(StringUtils.stripPrefix("http://", StringUtils.stripPrefix("https://", lowerCase)), "/"), "?");
                if (StringUtils.isBlank(substring)) {
                    StateStore store = model.uiState;
                    Object current;
                    // Compare-and-set retry: if another update lands between read and write, the
                    // error state is recomputed from the newer value.
                    do {
                        current = store.getValue();
                    } while (!store.compareAndSet(current, AuthUiState.copy((AuthUiState) current, false, "Instance cannot be empty", null, 5)));
                } else {
                    CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(model), null, null, new DragMutateBlock(model, substring, null, (byte) 11), 3);
                }
                return Unit.a;
            }
            default:
                return null;
        }
    }
}
