/*
 * Lets Retrofit service methods declared as Call<GenericResponse<Body, Error>> be served by a
 * ResultAdapter. It hands the adapter the body type, the error type and the error class. For any
 * other return type it returns null, so Retrofit asks the next registered factory.
 */
package de.valvonor.kuechen.core.base.net

import de.valvonor.kuechen.core.base.GenericResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): ResultAdapter? {
        // only `Call` return types are handled by this factory
        if (Call::class.java != getRawType(returnType)) {
            return null
        }

        // The cast assumes Call has a type argument. For Call<GenericResponse<User, ApiError>>
        // this gives GenericResponse<User, ApiError>.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)

        // A Call whose body is not a GenericResponse is left to other factories.
        if (getRawType(responseType) != GenericResponse::class.java) {
            return null
        }

        // check if responseType is instance of parameterized type before extracting info
        if (responseType !is ParameterizedType) {
            throw RuntimeException(
                "Please check any of the declared retrofit interfaces (maybe the latest API added) \n" +
                        "for mentions of \"Nothing\" like so GenericResponse<XYZ, Nothing> or GenericResponse<Nothing, Nothing>.\n" +
                        "Whatever the mention it should be replaced with \"Unit\" instead of \"Nothing\" as it does erase types of any generic \n" +
                        "and we can't then resolve any of the desired types"
            )
        }

        // In the example, bodyType is User, errorBodyType is ApiError and rawErrorType is
        // ApiError's Class. ResultCall later parses error bodies into that class, and Unit there
        // turns parsing off.
        val bodyType = getParameterUpperBound(0, responseType)
        val errorBodyType = getParameterUpperBound(1, responseType)
        val rawErrorType = getRawType(errorBodyType)

        return ResultAdapter(bodyType, errorBodyType, rawErrorType)
    }
}
