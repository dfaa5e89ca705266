/*
 * A deep-link action carrying a ticket string; equality and hash follow the ticket alone, and
 * toString labels it Login.
 */
package app.checkout

import ru.evtatia.sdk.march.DeepLinkAction

class TicketLink(val ticket: String) : DeepLinkAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketLink) return false

        if (ticket != other.ticket) return false

        return true
    }

    override fun hashCode(): Int {
        return ticket.hashCode()
    }

    override fun toString(): String {
        return "Login(ticket=$ticket)"
    }
}
