// App parts of UiUtils2.kt that nothing in the build calls: the generated composable lambdas
// (their ComposableLambdaSource* bodies are missing), ShowEntry / SelectionDropdown (no caller) and the
// Clock icon (the Book-bookmark icon is in UiUtils2.kt). Kept OUT of the build, as nothing reaches them.
package unnamed

/**
 * Holds six composable-lambda singletons, two card composables and a clock icon built on first
 * request. ShowEntry and SelectionDropdown follow the same path: compare each parameter with the
 * composer to build a dirty bit mask, skip the body when that mask shows nothing changed, and
 * otherwise rebuild remembered state only for the keys that changed. That state then goes to a
 * Card whose content lambda is remembered under a fixed key. Each composable ends by registering a
 * restart block that calls it again with its original arguments and changed bits. clockIconVector
 * stores its result in clockIcon, and later calls return that instance for as long as the field
 * stays set.
 */
object UiUtils2LaterParts {
        /**
         * Each field pairs a fixed integer key with a source object; the three
         * ComposableLambdaSource2 fields differ only in the byte passed in, as do the two
         * ComposableLambdaSource3 fields.
         */
        @JvmField
        val composableLambda1: ComposableLambda3 = ComposableLambda3(-1571120048, false, ComposableLambdaSource1())

        @JvmField
        val composableLambda2: ComposableLambda3 =
            ComposableLambda3(-1455401925, false, ComposableLambdaSource2(2.toByte()))

        @JvmField
        val composableLambda3: ComposableLambda3 =
            ComposableLambda3(-543659351, false, ComposableLambdaSource3(4.toByte()))

        @JvmField
        val composableLambda4: ComposableLambda3 =
            ComposableLambda3(1550763773, false, ComposableLambdaSource2(6.toByte()))

        @JvmField
        val composableLambda5: ComposableLambda3 =
            ComposableLambda3(710943616, false, ComposableLambdaSource2(7.toByte()))

        @JvmField
        val composableLambda6: ComposableLambda3 =
            ComposableLambda3(-761710533, false, ComposableLambdaSource3(22.toByte()))

        // Cached icons, built on first use
        @JvmField
        var clockIcon: ImageVector? = null

        @JvmStatic
        fun ShowEntry(entry: Entry, expanded: MutableState, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(582334737)
            // Bits 0x6 describe the entry: 4 when changedInstance sees a different instance, 2
            // otherwise; every other bit comes from the caller's changed value.
            val dirty = (if (composerImpl.changedInstance(entry)) 4 else 2) or changed
            // Example: with entry unchanged (2) and changed = 16, dirty is 18, 18 and 0x13 equals
            // 18, so the second argument is false and the body can be skipped unless bit 1 asks
            // for execution.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Remembered with the entry as key, the selection is rebuilt from the entry
                // whenever a different entry is passed.
                var selectionValue = composerImpl.rememberedValue()
                val empty = ComposerCompanion.Empty
                // (dirty and 0xE) == 4 holds only for a new entry instance, so a stale remembered
                // selection is replaced even though a slot value already exists.
                if ((dirty and 0xE) == 4 || selectionValue === empty) {
                    selectionValue = ComposeHelpers.mutableStateOf(entry.initialSelection())
                    composerImpl.updateRememberedValue(selectionValue)
                }
                val selection = selectionValue as MutableState
                // Options are rebuilt from the entry on every execution, unlike the remembered
                // selection.
                val options = entry.options.toList()
                // Second remembered slot; the rememberedValue calls read slots in order, so
                // inserting or removing one between them would shift what each reads back. The
                // scope is made once and then reused.
                var scopeValue = composerImpl.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectHelpers.createCoroutineScope(composerImpl)
                    composerImpl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val themeLocal = MaterialThemeLocals.LocalMaterialTheme
                val shape = composerImpl.consume(themeLocal).shapes.extraLarge
                // The card is padded by 8, uses the theme's extraLarge shape and
                // surfaceContainerHighest container colour, and renders EntryCardContent through a
                // lambda remembered under a fixed key.
                ComposeUi.Card(
                    PaddingModifiers.padding(Modifier, 8.0f),
                    shape,
                    CardColorDefaults.cardColors(
                        composerImpl.consume(themeLocal).colorScheme.surfaceContainerHighest,
                        0L,
                        composerImpl,
                        14
                    ),
                    null,
                    ComposeUi.rememberComposableLambda(
                        -599786785,
                        EntryCardContent(entry, options, selection, expanded, coroutineScope),
                        composerImpl
                    ),
                    composerImpl,
                    196614,
                    24
                )
            } else {
                // Nothing changed, so the previous output for this group is kept as it is.
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // On recomposition the block re-invokes ShowEntry with the same entry, expanded
                // state and changed bits.
                scope.block = ComposableRestart(13.toByte(), changed, entry, expanded)
            }
        }

        @JvmStatic
        fun SelectionDropdown(
            titleRes: Int,
            markdownQuestions: Map<String, *>,
            selectedQuestion: String,
            expanded: MutableState,
            onQuestionSelected: Callback1,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(209024834)
            // Slot layout: titleRes uses 4/2, the map 32/16, selectedQuestion 256/128 and the
            // callback 16384/8192; expanded's slot bits come only from changed.
            val dirtyStart = changed or (if (composerImpl.changed(titleRes)) 4 else 2) or
                    (if (composerImpl.changed(markdownQuestions)) 32 else 16)
            // Stays equal to selectedQuestion unless the rebuild branch below finds it absent from
            // the map.
            var initialQuestion = selectedQuestion
            val dirty = dirtyStart or (if (composerImpl.changed(selectedQuestion)) 256 else 128) or
                    (if (composerImpl.changedInstance(onQuestionSelected)) 16384 else 8192)
            // Skipping needs every slot in its unchanged state: 2 + 16 + 128 + 1024 + 8192 = 9362,
            // with bit 1 clear. A change in titleRes alone re-runs the body but rebuilds neither
            // remembered value.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val mapBits = dirty and 0x70
                // The selection is rebuilt when either the selected key or the map reports
                // changed. Only the map slot is tested again for the options list below.
                val selectionKeysChanged = ((dirty and 0x380) == 256) or (mapBits == 32)
                var selectionValue = composerImpl.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (selectionKeysChanged || selectionValue === empty) {
                    // Fall back to the first key, or "" when the map is empty
                    if (!markdownQuestions.containsKey(selectedQuestion)) {
                        initialQuestion = markdownQuestions.keys.firstOrNull() ?: ""
                    }
                    selectionValue = ComposeHelpers.mutableStateOf(initialQuestion)
                    composerImpl.updateRememberedValue(selectionValue)
                }
                val selection = selectionValue as MutableState
                val mapChanged = mapBits == 32
                var optionsValue = composerImpl.rememberedValue()
                // Options become the map's key-value pairs in the map's iteration order, and they
                // are recomputed only when the map slot reads 32.
                if (mapChanged || optionsValue === empty) {
                    optionsValue = markdownQuestions.toList()
                    composerImpl.updateRememberedValue(optionsValue)
                }
                val options = optionsValue as List<*>
                val themeLocal = MaterialThemeLocals.LocalMaterialTheme
                val shape = composerImpl.consume(themeLocal).shapes.extraLarge
                ComposeUi.Card(
                    PaddingModifiers.padding(Modifier, 8.0f),
                    shape,
                    CardColorDefaults.cardColors(
                        composerImpl.consume(themeLocal).colorScheme.surfaceContainerHighest,
                        0L,
                        composerImpl,
                        14
                    ),
                    null,
                    ComposeUi.rememberComposableLambda(
                        1141943184,
                        SelectionDropdownContent(titleRes, options, selection, expanded, onQuestionSelected),
                        composerImpl
                    ),
                    composerImpl,
                    196614,
                    24
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart passes the original selectedQuestion rather than the fallback key,
                // so the fallback is recomputed whenever the selection is rebuilt.
                scope.block = SelectionDropdownRestart(
                    titleRes, markdownQuestions, selectedQuestion, expanded, onQuestionSelected, changed
                )
            }
        }

        // Function to get or create the clock icon
        @JvmStatic
        fun clockIconVector(): ImageVector {
            // Return the cached icon if it already exists
            val cached = clockIcon
            if (cached != null) {
                return cached
            }

            // Same viewport and size as the bookmark icon, so both scale identically.
            val ga = ImageVectorBuilder("Clock", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
            val fill = SolidColor(-72057594037927936L)

            // Two arcs of radius 104 run from the top point (128,24) to (232,128) and back, which
            // traces a full circle centred at (128,128).
            val x = PathBuilders.pathStartingAt(128.0f, 24.0f)
            x.arcTo(104.0f, 104.0f, true, false, 232.0f, 128.0f)
            x.arcTo(104.2f, 104.2f, false, false, 128.0f, 24.0f)
            x.close()
            // Second subpath: a radius-88 circle around the same centre, starting at its bottom
            // point (128,216).
            x.moveTo(128.0f, 216.0f)
            x.arcToRelative(88.0f, 88.0f, true, true, 88.0f, -88.0f)
            x.arcTo(88.1f, 88.1f, false, true, 128.0f, 216.0f)
            x.close()
            // Third subpath: the hands, running from the centre up to y = 72 and right to x = 192,
            // with radius-8 rounded ends and corners.
            x.moveTo(192.0f, 128.0f)
            x.arcToRelative(8.0f, 8.0f, false, true, -8.0f, 8.0f)
            x.lineTo(128.0f, 136.0f)
            x.arcToRelative(8.0f, 8.0f, false, true, -8.0f, -8.0f)
            x.lineTo(120.0f, 72.0f)
            x.arcToRelative(8.0f, 8.0f, false, true, 16.0f, 0.0f)
            x.verticalLineToRelative(48.0f)
            x.horizontalLineToRelative(48.0f)
            x.arcTo(8.0f, 8.0f, false, true, 192.0f, 128.0f)
            x.close()

            ImageVectorBuilder.addPath(ga, x.nodes, fill, 0.0f, 0, 4.0f, 14336)

            // Cache and return the generated ImageVector
            val icon = ga.build()
            // The cache is stored before returning, so only the first call runs the path
            // construction.
            clockIcon = icon
            return icon
        }
}
