package z

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

typealias h_2 = Interaction
typealias f_2 = PressInteraction.Press
typealias g_2 = PressInteraction.Release
typealias j = PressInteraction.Cancel
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus
typealias k_2 = HoverInteraction.Enter
typealias l_2 = HoverInteraction.Exit
