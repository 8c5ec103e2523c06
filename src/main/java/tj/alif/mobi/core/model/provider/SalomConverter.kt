package tj.alif.mobi.core.model.provider

import com.google.gson.Gson

class SalomConverter {

    fun jsonToObject(value: String): Salom? {
        // objectToJson(null) gives "null", which maps back to null here.
        if(value == "null" || value.isEmpty()){
            return null
        }
        return Gson().fromJson(value, Salom::class.java)
    }

    fun objectToJson(value: Salom?): String {
        return Gson().toJson(value)
    }
}
