/*
 * Holds a form label's data in untyped fields whose meaning depends on which constructor built the
 * instance. The string constructor stores the text shown when expanded and a fallback text, and
 * label() reads them. The lambda constructor stores a composable label provider and a click
 * action, which clickableModifier() and actionLabel() read. Each function casts the fields to the
 * types it expects, so each function suits only instances built by the matching constructor.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.ThemeLocals
import x.a_2
import x.m_2

class FormLabelLambda private constructor(
    private val mode: Int,
    private val isExpanded: Boolean,
    private val text: Any?,
    private val fallbackText: Any?,
) {
    /**
     * Reorders its arguments for the private constructor: text is shown while expanded, and
     * fallbackText is shown otherwise.
     */
    constructor(mode: Int, fallbackText: Any?, text: String?, isExpanded: Boolean) :
        this(mode, isExpanded, text, fallbackText)

    /**
     * Stores the label provider in text and the click action in fallbackText, with mode fixed at
     * 2.
     */
    constructor(label: @Composable () -> String, isExpanded: Boolean, action: () -> Unit) :
        this(2, isExpanded, label, action)

    @Composable
    fun AnimatedVisibilityScope.label() {
        // A null for the chosen string gives an empty label: with isExpanded false and
        // fallbackText null, the text shown is "".
        Text(
            text = if (isExpanded) (text as String?) ?: "" else (fallbackText as String?) ?: "",
            modifier = Modifier.padding(vertical = ThemeLocals.dimens.current.spacing),
            color = ThemeLocals.colors.current.type.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeLocals.typography.current.body
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Modifier.clickableModifier(): Modifier {
        val indication = LocalIndication.current
        // With a node-factory indication, passing null lets clickable create its interaction
        // source only when needed. Other indications get a remembered source, which survives
        // recomposition.
        val interactionSource = if (indication is IndicationNodeFactory) {
            null
        } else {
            remember { MutableInteractionSource() }
        }
        return Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = isExpanded,
                onClickLabel = text as String?,
                onClick = fallbackText as () -> Unit
            )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun a_2.actionLabel() {
        val labelProvider = text as @Composable () -> String
        val label = labelProvider()
        // Blank means empty or whitespace only, so a label such as "  " throws before anything is
        // drawn.
        if (label.isBlank()) {
            throw IllegalStateException("Label must not be blank")
        }
        m_2.b(label, isExpanded, this, Modifier, fallbackText as () -> Unit)
    }
}
