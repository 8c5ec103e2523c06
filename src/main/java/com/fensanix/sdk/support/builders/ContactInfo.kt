package com.fensanix.sdk.support.builders

/** What the host app tells the chat about the client; sent to the agent with the chat. */
data class ContactInfo(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val description: String? = null,
) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null
        private var description: String? = null

        fun setName(name: String): Builder = apply { this.name = name }

        fun setEmail(email: String): Builder = apply { this.email = email }

        fun setPhone(phone: String): Builder = apply { this.phone = phone }

        fun setDescription(description: String): Builder = apply { this.description = description }

        fun build(): ContactInfo = ContactInfo(name, email, phone, description)
    }
}
