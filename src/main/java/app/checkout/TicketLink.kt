package app.checkout

import ru.evtatia.sdk.march.F_2

class TicketLink(val ticket: String) : F_2() {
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
