/*
 * Connects Retrofit to ResultCall. responseType makes the converter read successful bodies as the
 * declared body type, and adapt wraps each raw call so errors are parsed into rawType.
 */
package de.valvonor.kuechen.core.base.net

import de.valvonor.kuechen.core.base.GenericResponse
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ResultAdapter(
    private val type: Type,
    private val errorType: Type,
    private val rawType: Class<*>
) : CallAdapter<Type, Call<GenericResponse<Type, Type>>> {

    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<Type>): Call<GenericResponse<Type, Type>> {
        return ResultCall(call, rawType)
    }
}
