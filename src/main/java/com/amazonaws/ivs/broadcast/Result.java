/*
 * Models an outcome that holds either a non-null value or a non-null error, with Value and Error
 * as the two subclasses. The value and error factories reject null, as do both constructors.
 * Callers branch with run or fold, chain steps with map and flatMap, or observe one side with ifOk
 * and ifError, which return the same instance so calls can be chained. On an Error, map and
 * flatMap skip the function and carry the same error forward.
 */
package com.amazonaws.ivs.broadcast;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

abstract class Result<Err, R>
{
    public Result() {}

    // ========
    // Creation
    // ========

    public static <Err, R> Result<Err, R> value(R value)
    {
        Objects.requireNonNull(value);
        return new Value<>(value);
    }
    public static <Err, R> Result<Err, R> error(Err err)
    {
        Objects.requireNonNull(err);
        return new Error<>(err);
    }

    // =========
    // Interface
    // =========

    public abstract boolean isError();
    public abstract boolean isOk();
    /**
     * These base versions throw NoSuchElementException. Value overrides only getValue and Error
     * overrides only getError, so asking a result for its other side throws.
     */
    public R getValue()  {throw new NoSuchElementException();}
    public Err getError()  {throw new NoSuchElementException();}

    /**
     * Goes through fold instead of testing isOk. An Error with getOr(5) returns 5, and a Value
     * returns its own value.
     */
    public R getOr(R def) {return fold((e) -> def, (value) -> getValue());}

    public abstract void run(Consumer<Err> onError, Consumer<R> onValue);
    public abstract <U> U fold(Function<Err, U> onError, Function<R, U> onValue);

    public abstract <U> Result<Err, U> flatMap(Function<R, Result<Err, U>> onValue);
    public abstract <U> Result<Err, U> map(Function<R, U> onValue);
    public abstract Result<Err,R> ifOk(Consumer<R> onValue);
    public abstract Result<Err,R> ifError(Consumer<Err> onError);

    // ==============
    // Implementation
    // ==============

    public static final class Value<Err, R> extends Result<Err, R>
    {
        private final R value;

        public Value(R value)
        {
            Objects.requireNonNull(value);
            this.value = value;
        }
        
        @Override
        public boolean isError() {return false;}

        @Override
        public boolean isOk() {return true;}

        @Override
        public R getValue() {return this.value;}

        @Override
        public void run(Consumer<Err> onError, Consumer<R> onValue) {onValue.accept(this.value);}

        @Override
        public <U> U fold(Function<Err, U> onError, Function<R, U> onValue) {
            return onValue.apply(this.value);
        }

        @Override
        public <U> Result<Err, U> flatMap(Function<R, Result<Err, U>> onValue) {
            // The function's result is returned as is, so the function decides whether the chain
            // continues as a value or turns into an error.
            return onValue.apply(this.value);
        }

        /**
         * The mapped output is wrapped by Result.value, so a function that returns null causes a
         * NullPointerException here.
         */
        @Override
        public <U> Result<Err, U> map(Function<R, U> onValue) {return Result.value(onValue.apply(this.value));}

        @Override
        public Result<Err, R> ifOk(Consumer<R> onValue) {
            onValue.accept(this.value);
            return this;
        }

        @Override
        public Result<Err, R> ifError(Consumer<Err> onError) {
            return this;
        }
    }

    public static class Error<Err, R> extends Result<Err, R>
    {
        private final Err error;

        public Error(Err error) {
            Objects.requireNonNull(error);
            this.error = error;
        }

        @Override
        public boolean isError() {return true;}

        @Override
        public boolean isOk() {return false;}

        @Override
        public Err getError() {return this.error;}

        @Override
        public void run(Consumer<Err> onError, Consumer<R> onValue) {onError.accept(this.error);}

        @Override
        public <U> U fold(Function<Err, U> onError, Function<R, U> onValue) {
            return onError.apply(this.error);
        }

        @Override
        public <U> Result<Err, U> flatMap(Function<R, Result<Err, U>> onValue) {
            // Builds a new Error under the new type parameter instead of returning this, and
            // reuses the stored error object.
            return Result.error(this.error);
        }

        @Override
        public <U> Result<Err, U> map(Function<R, U> onValue) {return Result.error(this.error);}

        @Override
        public Result<Err, R> ifOk(Consumer<R> onValue) {
            return this;
        }

        @Override
        public Result<Err, R> ifError(Consumer<Err> onError) {
            onError.accept(this.error);
            return this;
        }
    }
}
