/*
 * Turns any exception thrown from a web handler into an APIResult body. Bean-validation failures
 * become state 400, with all violation messages joined by commas. Anything else becomes state 500,
 * carrying the message of the deepest cause in the chain.
 */
package com.lc.ibps.cloud.handler;

import com.lc.ibps.cloud.entity.APIResult;

import java.util.stream.Collectors;

import javax.validation.*;

import org.springframework.core.NestedExceptionUtils;
import org.springframework.web.bind.annotation.*;

@RestControllerAdvice
public class APIExceptionHandler {

	@ExceptionHandler
	public APIResult<Void> error(Exception e) {
		if (e instanceof ConstraintViolationException violation) {
			return new APIResult<>(400, violation.getConstraintViolations().stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(",")), null);
		}
		return new APIResult<>(500, NestedExceptionUtils.getMostSpecificCause(e).getMessage(), null);
	}

}
